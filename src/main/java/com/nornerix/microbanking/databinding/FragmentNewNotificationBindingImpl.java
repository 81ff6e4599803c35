/*
 * Maps the notification layout once into an array, passes slots 1 and 2 to the parent's fields,
 * tags the root with this binding and schedules a rebind. The layout has no variables or observed
 * fields, so the dirty-flag cycle only sets the flag on invalidate and clears it in
 * executeBindings.
 */
package com.nornerix.microbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.nornerix.microbanking.R;

/** Hand-written equivalent of the generated binding of res/layout/fragment_new_notification.xml. */
public class FragmentNewNotificationBindingImpl extends FragmentNewNotificationBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.noDataLayout, 1);
        sViewsWithIds.put(R.id.notificationRV, 2);
    }
    private long mDirtyFlags = -1;

    public FragmentNewNotificationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentNewNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow sViewsWithIds: slot 1 must be a LinearLayout and slot 2 a RecyclerView,
        // or construction throws ClassCastException.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (RecyclerView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override public boolean setVariable(int variableId, Object variable) { return false; }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override protected void executeBindings() {
        // Clears the flag under the same lock that invalidateAll and hasPendingBindings use.
        synchronized (this) { mDirtyFlags = 0; }
    }
}
