/*
 * Binds a container screen with a TabLayout and a ViewPager under a LinearLayout root, both found
 * by id when the binding is built.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.nornerix.microbanking.R;

/** View binding of res/layout/fragment_share_loan_nd_deposite_container.xml. */
public final class FragmentShareLoanNdDepositeContainerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    private FragmentShareLoanNdDepositeContainerBinding(LinearLayout rootView) {
        this.rootView = rootView;
        tabLayout = rootView.findViewById(R.id.tabLayout);
        // Both fields are plain references; pairing the tabs with the pager's pages is left to the
        // code that uses this binding.
        viewPager = rootView.findViewById(R.id.viewPager);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentShareLoanNdDepositeContainerBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the caller decides where the root goes.
        return new FragmentShareLoanNdDepositeContainerBinding((LinearLayout) inflater.inflate(R.layout.fragment_share_loan_nd_deposite_container, null, false));
    }
}
