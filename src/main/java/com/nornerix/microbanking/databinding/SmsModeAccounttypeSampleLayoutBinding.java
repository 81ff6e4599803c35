/*
 * Declares the icon and title fields of one SMS-mode account shortcut item and inflates that
 * layout through DataBindingUtil, which returns the concrete binding subclass with both fields
 * filled. MyAccountAdapter creates one per row.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.R;

/** Data binding of res/layout/sms_mode_accounttype_sample_layout.xml (its Impl is committed). */
public abstract class SmsModeAccounttypeSampleLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView myAccountIcon;
    @NonNull
    public final TextView myAccountTitle;

    protected SmsModeAccounttypeSampleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView myAccountIcon, TextView myAccountTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.myAccountIcon = myAccountIcon;
        this.myAccountTitle = myAccountTitle;
    }

    @NonNull
    public static SmsModeAccounttypeSampleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root, so RecyclerView adapters pass
        // false and let the list attach the row.
        return DataBindingUtil.inflate(inflater, R.layout.sms_mode_accounttype_sample_layout, root, attachToRoot);
    }
}
