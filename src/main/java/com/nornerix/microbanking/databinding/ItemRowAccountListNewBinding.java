/*
 * Binds one account row of a list: account numbers and types shown twice, balances, interest
 * fields, branch and client code, plus an arrow, a download icon and two inner layouts. Every
 * field is found by id under the LinearLayout root once, so an adapter can rebind the same row for
 * another account without further lookups.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.nornerix.microbanking.R;

/** View binding of res/layout/item_row_account_list_new.xml. */
public final class ItemRowAccountListNewBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView arrowShow;
    public final LinearLayout interestLayout;
    public final ImageView ivDownloadInvoice;
    public final LinearLayout layoutDetails;
    public final TextView tvAccountNumber;
    /**
     * tvAccountNumber and tvAccountNumber1 are separate ids and separate views; setting one does
     * not change the other, and the same holds for the two account type fields.
     */
    public final TextView tvAccountNumber1;
    public final TextView tvAccountType;
    public final TextView tvAccountType1;
    public final TextView tvAccuratedIntrest;
    public final TextView tvActualBalance;
    public final TextView tvBalance;
    public final TextView tvBranch;
    public final TextView tvClientCode;
    public final TextView tvIntrestRate;

    private ItemRowAccountListNewBinding(LinearLayout rootView) {
        this.rootView = rootView;
        arrowShow = rootView.findViewById(R.id.arrowShow);
        interestLayout = rootView.findViewById(R.id.interestLayout);
        ivDownloadInvoice = rootView.findViewById(R.id.ivDownloadInvoice);
        layoutDetails = rootView.findViewById(R.id.layoutDetails);
        tvAccountNumber = rootView.findViewById(R.id.tvAccountNumber);
        tvAccountNumber1 = rootView.findViewById(R.id.tvAccountNumber1);
        tvAccountType = rootView.findViewById(R.id.tvAccountType);
        tvAccountType1 = rootView.findViewById(R.id.tvAccountType1);
        tvAccuratedIntrest = rootView.findViewById(R.id.tvAccuratedIntrest);
        tvActualBalance = rootView.findViewById(R.id.tvActualBalance);
        tvBalance = rootView.findViewById(R.id.tvBalance);
        tvBranch = rootView.findViewById(R.id.tvBranch);
        tvClientCode = rootView.findViewById(R.id.tvClientCode);
        tvIntrestRate = rootView.findViewById(R.id.tvIntrestRate);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemRowAccountListNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater create LayoutParams of the parent's type from the
        // row's root attributes, while attaching is left to the check below, which needs a
        // non-null parent when attachToParent is true.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.item_row_account_list_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemRowAccountListNewBinding(root);
    }
}
