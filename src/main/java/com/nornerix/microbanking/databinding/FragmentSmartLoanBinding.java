package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

/** Data binding of res/layout/fragment_smart_loan.xml. */
public abstract class FragmentSmartLoanBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout paySmartSapatiLayout;
    @NonNull
    public final LinearLayout requestSmartSapatiLayout;
    @NonNull
    public final TextView smartSapatiTV;

    protected FragmentSmartLoanBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout paySmartSapatiLayout, LinearLayout requestSmartSapatiLayout, TextView smartSapatiTV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.paySmartSapatiLayout = paySmartSapatiLayout;
        this.requestSmartSapatiLayout = requestSmartSapatiLayout;
        this.smartSapatiTV = smartSapatiTV;
    }

    @NonNull
    public static FragmentSmartLoanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_smart_loan, root, attachToRoot);
    }

    public static FragmentSmartLoanBinding bind(@NonNull View view) {
        return (FragmentSmartLoanBinding) bind(null, view, R.layout.fragment_smart_loan);
    }
}
