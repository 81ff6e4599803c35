/*
 * Binds one fixed-deposit row: eight TextViews for account number, dates, product, rate,
 * frequency, amount and balance, looked up by id under a LinearLayout root. The three-argument
 * inflate suits list adapters that supply the parent.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.nornerix.microbanking.R;

/** View binding of res/layout/fixed_deposit_layout_sample.xml. */
public final class FixedDepositLayoutSampleBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView accountNumberTV;
    public final TextView openingDateTV;
    public final TextView closingDateTV;
    public final TextView productTV;
    public final TextView interestRateTV;
    public final TextView interestFrequencyTV;
    public final TextView transitionAmountTV;
    public final TextView balanceTV;

    private FixedDepositLayoutSampleBinding(LinearLayout rootView) {
        this.rootView = rootView;
        accountNumberTV = rootView.findViewById(R.id.accountNumberTV);
        openingDateTV = rootView.findViewById(R.id.openingDateTV);
        closingDateTV = rootView.findViewById(R.id.closingDateTV);
        productTV = rootView.findViewById(R.id.productTV);
        interestRateTV = rootView.findViewById(R.id.interestRateTV);
        interestFrequencyTV = rootView.findViewById(R.id.interestFrequencyTV);
        transitionAmountTV = rootView.findViewById(R.id.transitionAmountTV);
        balanceTV = rootView.findViewById(R.id.balanceTV);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FixedDepositLayoutSampleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the inflater build LayoutParams of
        // the parent's type from the row's root attributes, while adding the view stays the
        // caller's choice.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.fixed_deposit_layout_sample, parent, false);
        // With attachToParent true the parent must be non-null, because addView is called on it; a
        // RecyclerView adapter passes false since the list attaches rows itself.
        if (attachToParent) {
            parent.addView(root);
        }
        return new FixedDepositLayoutSampleBinding(root);
    }
}
