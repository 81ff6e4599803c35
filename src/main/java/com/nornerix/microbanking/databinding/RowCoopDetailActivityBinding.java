/*
 * Binds a coop detail row made of a thumbnail ImageView and a title TextView inside a
 * LinearLayout, for adapters that pass their parent to inflate.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.nornerix.microbanking.R;

/** View binding of res/layout/row_coop_detail_activity.xml. */
public final class RowCoopDetailActivityBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView thumbIV;
    public final TextView titleTV;

    private RowCoopDetailActivityBinding(LinearLayout rootView) {
        this.rootView = rootView;
        thumbIV = rootView.findViewById(R.id.thumbIV);
        titleTV = rootView.findViewById(R.id.titleTV);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RowCoopDetailActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is honoured by the explicit addView below rather than by the inflater, so
        // a null parent works only when it is false.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.row_coop_detail_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RowCoopDetailActivityBinding(root);
    }
}
