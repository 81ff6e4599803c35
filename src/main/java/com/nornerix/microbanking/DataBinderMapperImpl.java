/*
 * Turns the inflated root of a data-bound layout into its binding object. getDataBinder accepts a
 * view only when both the layout id and the root's tag match, and the BR table turns variable ids
 * into names. A layout that none of the checks match gets null.
 */
package com.nornerix.microbanking;

import android.util.SparseArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.nornerix.microbanking.databinding.FragmentSmartLoanBindingImpl;

import com.nornerix.microbanking.databinding.SmsModeAccounttypeSampleLayoutBindingImpl;

/** Normally generated: maps R.layout ids (+ the root tag "layout/<name>_0") to *BindingImpl classes. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        // A root with no tag cannot match any check below, so this throws instead of returning
        // null.
        if (tag == null) throw new RuntimeException("view must have a tag");
        // Id and tag must both match: a fragment_new_notification root tagged
        // "layout/fragment_new_notification_0" gets a FragmentNewNotificationBindingImpl.
        if (layoutId == R.layout.fragment_new_notification && "layout/fragment_new_notification_0".equals(tag)) return new com.nornerix.microbanking.databinding.FragmentNewNotificationBindingImpl(component, view);
        if (layoutId == R.layout.fragment_coop_detail_notice && "layout/fragment_coop_detail_notice_0".equals(tag)) return new com.nornerix.microbanking.databinding.FragmentCoopDetailNoticeBindingImpl(component, view);
        if (layoutId == R.layout.fragment_coop_details && "layout/fragment_coop_details_0".equals(tag)) return new com.nornerix.microbanking.databinding.FragmentCoopDetailsBindingImpl(component, view);
        if (layoutId == R.layout.sms_mode_accounttype_sample_layout && "layout/sms_mode_accounttype_sample_layout_0".equals(tag)) return new SmsModeAccounttypeSampleLayoutBindingImpl(component, view);
        if (layoutId == R.layout.fragment_smart_loan && "layout/fragment_smart_loan_0".equals(tag)) return new FragmentSmartLoanBindingImpl(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null; // only needed for <merge> roots
    }

    @Override
    public int getLayoutId(String tag) {
        // Every tag gives 0, so no layout is ever found from its tag.
        return 0;
    }

    private static final SparseArray<String> BR_KEYS = new SparseArray<>();
    static {
        BR_KEYS.put(BR._all, "_all");
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only BR._all (0) maps to "_all"; any other id finds no entry and gives null.
        return BR_KEYS.get(localId);
    }
}
