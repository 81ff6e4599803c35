/*
 * Binds the loan info screen, whose inflated root is a RecyclerView.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.nornerix.microbanking.R;

/** View binding of res/layout/fragment_loan_info.xml. */
public final class FragmentLoanInfoBinding implements ViewBinding {
    private final RecyclerView rootView;
    public final RecyclerView loanInfoRV;

    private FragmentLoanInfoBinding(RecyclerView rootView) {
        this.rootView = rootView;
        // The lookup starts at the root itself, so when the root has this id, loanInfoRV and
        // getRoot return the same view.
        loanInfoRV = rootView.findViewById(R.id.loanInfoRV);
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    public static FragmentLoanInfoBinding inflate(LayoutInflater inflater) {
        // A layout root other than a RecyclerView fails this cast.
        return new FragmentLoanInfoBinding((RecyclerView) inflater.inflate(R.layout.fragment_loan_info, null, false));
    }
}
