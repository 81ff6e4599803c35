package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornerix.microbanking.R;

/** View binding of res/layout/item_row_account_list_new.xml. */
public final class ItemRowAccountListNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView arrowShow;
  @NonNull
  public final LinearLayout interestLayout;
  @NonNull
  public final ImageView ivDownloadInvoice;
  @NonNull
  public final LinearLayout layoutDetails;
  @NonNull
  public final TextView tvAccountNumber;
  @NonNull
  public final TextView tvAccountNumber1;
  @NonNull
  public final TextView tvAccountType;
  @NonNull
  public final TextView tvAccountType1;
  @NonNull
  public final TextView tvAccuratedIntrest;
  @NonNull
  public final TextView tvActualBalance;
  @NonNull
  public final TextView tvBalance;
  @NonNull
  public final TextView tvBranch;
  @NonNull
  public final TextView tvClientCode;
  @NonNull
  public final TextView tvIntrestRate;

  private ItemRowAccountListNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowShow, @NonNull LinearLayout interestLayout, @NonNull ImageView ivDownloadInvoice, @NonNull LinearLayout layoutDetails, @NonNull TextView tvAccountNumber, @NonNull TextView tvAccountNumber1, @NonNull TextView tvAccountType, @NonNull TextView tvAccountType1, @NonNull TextView tvAccuratedIntrest, @NonNull TextView tvActualBalance, @NonNull TextView tvBalance, @NonNull TextView tvBranch, @NonNull TextView tvClientCode, @NonNull TextView tvIntrestRate) {
    this.rootView = rootView;
    this.arrowShow = arrowShow;
    this.interestLayout = interestLayout;
    this.ivDownloadInvoice = ivDownloadInvoice;
    this.layoutDetails = layoutDetails;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAccountNumber1 = tvAccountNumber1;
    this.tvAccountType = tvAccountType;
    this.tvAccountType1 = tvAccountType1;
    this.tvAccuratedIntrest = tvAccuratedIntrest;
    this.tvActualBalance = tvActualBalance;
    this.tvBalance = tvBalance;
    this.tvBranch = tvBranch;
    this.tvClientCode = tvClientCode;
    this.tvIntrestRate = tvIntrestRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowAccountListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowAccountListNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_row_account_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowAccountListNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrowShow;
      ImageView arrowShow = ViewBindings.findChildViewById(rootView, id);
      if (arrowShow == null) {
        break missingId;
      }
      id = R.id.interestLayout;
      LinearLayout interestLayout = ViewBindings.findChildViewById(rootView, id);
      if (interestLayout == null) {
        break missingId;
      }
      id = R.id.ivDownloadInvoice;
      ImageView ivDownloadInvoice = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadInvoice == null) {
        break missingId;
      }
      id = R.id.layoutDetails;
      LinearLayout layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
        break missingId;
      }
      id = R.id.tvAccountNumber;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }
      id = R.id.tvAccountNumber1;
      TextView tvAccountNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber1 == null) {
        break missingId;
      }
      id = R.id.tvAccountType;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }
      id = R.id.tvAccountType1;
      TextView tvAccountType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType1 == null) {
        break missingId;
      }
      id = R.id.tvAccuratedIntrest;
      TextView tvAccuratedIntrest = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuratedIntrest == null) {
        break missingId;
      }
      id = R.id.tvActualBalance;
      TextView tvActualBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvActualBalance == null) {
        break missingId;
      }
      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }
      id = R.id.tvBranch;
      TextView tvBranch = ViewBindings.findChildViewById(rootView, id);
      if (tvBranch == null) {
        break missingId;
      }
      id = R.id.tvClientCode;
      TextView tvClientCode = ViewBindings.findChildViewById(rootView, id);
      if (tvClientCode == null) {
        break missingId;
      }
      id = R.id.tvIntrestRate;
      TextView tvIntrestRate = ViewBindings.findChildViewById(rootView, id);
      if (tvIntrestRate == null) {
        break missingId;
      }
      return new ItemRowAccountListNewBinding((LinearLayout) rootView, arrowShow, interestLayout, ivDownloadInvoice, layoutDetails, tvAccountNumber, tvAccountNumber1, tvAccountType, tvAccountType1, tvAccuratedIntrest, tvActualBalance, tvBalance, tvBranch, tvClientCode, tvIntrestRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
