package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornerix.microbanking.R;

/** View binding of res/layout/row_coop_detail_item_default.xml. */
public final class RowCoopDetailItemDefaultBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView titleTV;

    private RowCoopDetailItemDefaultBinding(@NonNull TextView rootView, @NonNull TextView titleTV) {
        this.rootView = rootView;
        this.titleTV = titleTV;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static RowCoopDetailItemDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowCoopDetailItemDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_coop_detail_item_default, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowCoopDetailItemDefaultBinding bind(@NonNull View rootView) {
        TextView titleTV = (TextView) rootView;
        return new RowCoopDetailItemDefaultBinding(titleTV, titleTV);
    }
}
