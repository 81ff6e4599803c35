/*
 * Binds the default coop detail row, a lone TextView root.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.nornerix.microbanking.R;

/** View binding of res/layout/row_coop_detail_item_default.xml. */
public final class RowCoopDetailItemDefaultBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView titleTV;

    private RowCoopDetailItemDefaultBinding(TextView rootView) {
        this.rootView = rootView;
        // The search covers only the root view, which has no children, so titleTV equals rootView
        // when its id is titleTV and is null otherwise.
        titleTV = rootView.findViewById(R.id.titleTV);
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static RowCoopDetailItemDefaultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, when given, shapes the LayoutParams; the view is added to it only when
        // attachToParent is true.
        TextView root = (TextView) inflater.inflate(R.layout.row_coop_detail_item_default, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RowCoopDetailItemDefaultBinding(root);
    }
}
