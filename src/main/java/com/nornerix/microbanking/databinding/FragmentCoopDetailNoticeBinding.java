/*
 * Declares the view fields of the coop detail notice layout, a LinearLayout and a RecyclerView,
 * which the Impl subclass fills from the bindings array it maps from the root view.
 */
package com.nornerix.microbanking.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Data binding of res/layout/fragment_coop_detail_notice.xml. */
public abstract class FragmentCoopDetailNoticeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout noDataLayout;

    @NonNull
    public final RecyclerView noticeRecyclerView;

    /**
     * _localFieldCount is the number of observed local fields and goes straight to
     * ViewDataBinding.
     */
    protected FragmentCoopDetailNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout noDataLayout, RecyclerView noticeRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noDataLayout = noDataLayout;
        this.noticeRecyclerView = noticeRecyclerView;
    }
}
