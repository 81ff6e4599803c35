package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornerix.microbanking.R;

/** View binding of res/layout/fixed_deposit_layout_sample.xml. */
public final class FixedDepositLayoutSampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView accountNumberTV;
  @NonNull
  public final TextView openingDateTV;
  @NonNull
  public final TextView closingDateTV;
  @NonNull
  public final TextView productTV;
  @NonNull
  public final TextView interestRateTV;
  @NonNull
  public final TextView interestFrequencyTV;
  @NonNull
  public final TextView transitionAmountTV;
  @NonNull
  public final TextView balanceTV;

  private FixedDepositLayoutSampleBinding(@NonNull LinearLayout rootView, @NonNull TextView accountNumberTV, @NonNull TextView openingDateTV, @NonNull TextView closingDateTV, @NonNull TextView productTV, @NonNull TextView interestRateTV, @NonNull TextView interestFrequencyTV, @NonNull TextView transitionAmountTV, @NonNull TextView balanceTV) {
    this.rootView = rootView;
    this.accountNumberTV = accountNumberTV;
    this.openingDateTV = openingDateTV;
    this.closingDateTV = closingDateTV;
    this.productTV = productTV;
    this.interestRateTV = interestRateTV;
    this.interestFrequencyTV = interestFrequencyTV;
    this.transitionAmountTV = transitionAmountTV;
    this.balanceTV = balanceTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FixedDepositLayoutSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FixedDepositLayoutSampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fixed_deposit_layout_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FixedDepositLayoutSampleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.accountNumberTV;
      TextView accountNumberTV = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberTV == null) {
        break missingId;
      }
      id = R.id.openingDateTV;
      TextView openingDateTV = ViewBindings.findChildViewById(rootView, id);
      if (openingDateTV == null) {
        break missingId;
      }
      id = R.id.closingDateTV;
      TextView closingDateTV = ViewBindings.findChildViewById(rootView, id);
      if (closingDateTV == null) {
        break missingId;
      }
      id = R.id.productTV;
      TextView productTV = ViewBindings.findChildViewById(rootView, id);
      if (productTV == null) {
        break missingId;
      }
      id = R.id.interestRateTV;
      TextView interestRateTV = ViewBindings.findChildViewById(rootView, id);
      if (interestRateTV == null) {
        break missingId;
      }
      id = R.id.interestFrequencyTV;
      TextView interestFrequencyTV = ViewBindings.findChildViewById(rootView, id);
      if (interestFrequencyTV == null) {
        break missingId;
      }
      id = R.id.transitionAmountTV;
      TextView transitionAmountTV = ViewBindings.findChildViewById(rootView, id);
      if (transitionAmountTV == null) {
        break missingId;
      }
      id = R.id.balanceTV;
      TextView balanceTV = ViewBindings.findChildViewById(rootView, id);
      if (balanceTV == null) {
        break missingId;
      }
      return new FixedDepositLayoutSampleBinding((LinearLayout) rootView, accountNumberTV, openingDateTV, closingDateTV, productTV, interestRateTV, interestFrequencyTV, transitionAmountTV, balanceTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
