package com.nornerix.microbanking;

import android.util.SparseArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.nornerix.microbanking.databinding.FragmentSmartLoanBindingImpl;

/** Normally generated: maps R.layout ids (+ the root tag "layout/<name>_0") to *BindingImpl classes. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (tag == null) throw new RuntimeException("view must have a tag");
        if (layoutId == R.layout.fragment_smart_loan && "layout/fragment_smart_loan_0".equals(tag)) return new FragmentSmartLoanBindingImpl(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null; // only needed for <merge> roots
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    private static final SparseArray<String> BR_KEYS = new SparseArray<>();
    static {
        BR_KEYS.put(BR._all, "_all");
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BR_KEYS.get(localId);
    }
}
