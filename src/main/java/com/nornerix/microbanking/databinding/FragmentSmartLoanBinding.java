/*
 * Declares the smart loan layout's fields, two LinearLayouts and a TextView, which the Impl
 * subclass passes in from its mapped bindings array.
 */
package com.nornerix.microbanking.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Data binding of res/layout/fragment_smart_loan.xml. */
public abstract class FragmentSmartLoanBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout paySmartSapatiLayout;
    @NonNull
    public final LinearLayout requestSmartSapatiLayout;
    @NonNull
    public final TextView smartSapatiTV;

    /**
     * Parameters run pay layout, request layout, text view, the reverse of the slot numbers 3, 2,
     * 1 the Impl reads them from.
     */
    protected FragmentSmartLoanBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout paySmartSapatiLayout, LinearLayout requestSmartSapatiLayout, TextView smartSapatiTV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.paySmartSapatiLayout = paySmartSapatiLayout;
        this.requestSmartSapatiLayout = requestSmartSapatiLayout;
        this.smartSapatiTV = smartSapatiTV;
    }
}
