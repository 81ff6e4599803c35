package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornerix.microbanking.R;

/** View binding of res/layout/fragment_loan_info.xml. */
public final class FragmentLoanInfoBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;
  @NonNull
  public final RecyclerView loanInfoRV;

  private FragmentLoanInfoBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView loanInfoRV) {
    this.rootView = rootView;
    this.loanInfoRV = loanInfoRV;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoanInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoanInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_loan_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoanInfoBinding bind(@NonNull View rootView) {
    return new FragmentLoanInfoBinding((RecyclerView) rootView, (RecyclerView) rootView);
  }
}
