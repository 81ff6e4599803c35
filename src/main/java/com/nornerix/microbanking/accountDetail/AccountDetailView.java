/*
 * Fills a spinner with the accounts stored in the local database, with primary ones first. It
 * publishes the chosen account through an AccountDetailSVM scoped to the activity, so the host and
 * its other fragments read the same selection. The first entry is published at once, before the
 * user touches anything.
 */
package com.nornerix.microbanking.accountDetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.model.AccountDetail;

import java.util.ArrayList;
import java.util.List;

/** Picks the account a payment is made from, among the stored payment accounts (primary first). */
public class AccountDetailView extends Fragment {

    public static AccountDetailView newInstance() {
        return new AccountDetailView();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_detail_view, container, false);
        // Scoped to requireActivity() rather than to this fragment, so the payment screen observes
        // the same LiveData.
        AccountDetailSVM svm = new ViewModelProvider(requireActivity()).get(AccountDetailSVM.class);
        List<AccountDetail> accounts = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (AccountDetail accountDetail : ((MoboScanApplication) requireContext().getApplicationContext()).getDaoSession()
                .getAccountDetailDao().loadAll()) {
            // A primary account is inserted at index 0 and every other one is appended. Rows A, P
            // (primary), B become P, A, B. With two primary rows, the later one ends up first.
            accounts.add("true".equalsIgnoreCase(accountDetail.getPrimary()) ? 0 : accounts.size(), accountDetail);
        }
        for (AccountDetail accountDetail : accounts) {
            // names is built from the reordered accounts, so spinner position i matches
            // accounts.get(i).
            names.add(accountDetail.getMainCode() + " (" + accountDetail.getAccountType() + ")");
        }
        Spinner accountSpinner = view.findViewById(R.id.accountSpinner);
        accountSpinner.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, names));
        accountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
                svm.selectedAccount.setValue(accounts.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                svm.selectedAccount.setValue(null);
            }
        });
        // With no stored accounts, selectedAccount keeps whatever value it already had.
        if (!accounts.isEmpty()) {
            // Sets the default right away, so observers have a value even if the spinner fires no
            // selection event.
            svm.selectedAccount.setValue(accounts.get(0));
        }
        return view;
    }
}
