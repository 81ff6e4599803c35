/*
 * Binds the deposit screen, whose inflated root is itself a RecyclerView.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.nornerix.microbanking.R;

/** View binding of res/layout/fragment_deposit.xml. */
public final class FragmentDepositBinding implements ViewBinding {
    private final RecyclerView rootView;
    public final RecyclerView depositAmountRV;

    private FragmentDepositBinding(RecyclerView rootView) {
        this.rootView = rootView;
        // findViewById checks the view it is called on before any child, so when the root carries
        // this id the field is the root itself.
        depositAmountRV = rootView.findViewById(R.id.depositAmountRV);
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    public static FragmentDepositBinding inflate(LayoutInflater inflater) {
        return new FragmentDepositBinding((RecyclerView) inflater.inflate(R.layout.fragment_deposit, null, false));
    }
}
