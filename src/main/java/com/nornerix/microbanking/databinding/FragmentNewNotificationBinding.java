/*
 * Declares the notification fragment's view fields, a LinearLayout and the notification
 * RecyclerView, which the Impl subclass supplies from slots of its mapped bindings array.
 */
package com.nornerix.microbanking.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Data binding of res/layout/fragment_new_notification.xml. */
public abstract class FragmentNewNotificationBinding extends ViewDataBinding {
    /**
     * Here a LinearLayout, whereas the traffic province binding types its field of this name as a
     * TextView.
     */
    @NonNull
    public final LinearLayout noDataLayout;

    @NonNull
    public final RecyclerView notificationRV;

    protected FragmentNewNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout noDataLayout, RecyclerView notificationRV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noDataLayout = noDataLayout;
        this.notificationRV = notificationRV;
    }
}
