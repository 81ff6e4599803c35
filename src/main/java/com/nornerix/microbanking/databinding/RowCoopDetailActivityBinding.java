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

/** View binding of res/layout/row_coop_detail_activity.xml. */
public final class RowCoopDetailActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView thumbIV;

    @NonNull
    public final TextView titleTV;

    private RowCoopDetailActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView thumbIV, @NonNull TextView titleTV) {
        this.rootView = rootView;
        this.thumbIV = thumbIV;
        this.titleTV = titleTV;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowCoopDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowCoopDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_coop_detail_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowCoopDetailActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.thumbIV;
            ImageView thumbIV = ViewBindings.findChildViewById(rootView, id);
            if (thumbIV == null) {
                break missingId;
            }

            id = R.id.titleTV;
            TextView titleTV = ViewBindings.findChildViewById(rootView, id);
            if (titleTV == null) {
                break missingId;
            }

            return new RowCoopDetailActivityBinding((LinearLayout) rootView, thumbIV, titleTV);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
