/*
 * Shows a member's accounts in one list and adds the fixed deposits once the bank answers. The
 * Details object arrives wrapped by Parceler in the arguments. onCreateView builds the adapter
 * from the accounts, creates an AccountInfoPresenter and asks the presenter for fixed-deposit info
 * on each primary account. Only the deposit result, errors and session expiry change the screen;
 * the other view callbacks do nothing.
 */
package com.nornerix.microbanking.bankingTab.account_details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.profile.model.AccountDetail;
import com.nornerix.microbanking.profile.model.Details;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.customerInfo.CustomerLoanInfoResponse;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.depositInfo.CustomerFixedDepositInfoResponse;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.shareInfo.ShareInfoResponse;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.mvp.AccountInfoInteract;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.mvp.AccountInfoPresenter;
import com.nornerix.microbanking.utility.Utility;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

/** Saving details: the member's accounts, then the fixed deposits the bank reports, in one list. */
public class AccoultListAndDetailsFragment extends Fragment implements AccountInfoInteract.View {
    /**
     * The key under which newInstance stores the wrapped Details and onCreateView reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    AccountInfoInteract.Presenter presenter;
    private Details details;
    private AccountDetailsAdapter adapter;

    public static AccoultListAndDetailsFragment newInstance(Details details) {
        AccoultListAndDetailsFragment fragment = new AccoultListAndDetailsFragment();
        Bundle args = new Bundle();
        // Parcels.wrap makes the plain Details parcelable; onCreateView reverses it with
        // Parcels.unwrap.
        args.putParcelable(ARG_PARAM1, Parcels.wrap(details));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_accoult_list_and_details, container, false);
        details = Parcels.unwrap(requireArguments().getParcelable(ARG_PARAM1));
        // The adapter gets a copy of the account list, so later updateData calls leave details
        // itself unchanged.
        adapter = new AccountDetailsAdapter(new ArrayList<>(details.getAccountDetail()), requireContext());
        RecyclerView accountListRV = view.findViewById(R.id.accountListRV);
        accountListRV.setLayoutManager(new LinearLayoutManager(getContext()));
        accountListRV.setAdapter(adapter);

        TmkSharedPreferences preferences = new TmkSharedPreferences(requireContext());
        // The new presenter is not kept from this line; the presenter field is filled only through
        // setPresenter, which must have run before the loop below uses it.
        new AccountInfoPresenter(((MoboScanApplication) requireContext().getApplicationContext()).getDaoSession(), preferences, this);
        for (AccountDetail accountDetail : details.getAccountDetail()) {
            if ("true".equalsIgnoreCase(accountDetail.getPrimary())) {
                // Sends one request for each account marked primary; with two primary accounts,
                // two answers arrive and each one rebuilds the list.
                presenter.getFixedDepositDetailsInfo(accountDetail.getAccountNumber(), preferences.getMpin());
            }
        }
        return view;
    }

    @Override
    public void getFixedDepositDetailInfo(CustomerFixedDepositInfoResponse customerFixedDepositInfoResponse) {
        // Starts again from the accounts on every answer, so the list holds the accounts followed
        // by this answer's deposits only, not those of earlier answers.
        List<Object> items = new ArrayList<>(details.getAccountDetail());
        items.addAll(customerFixedDepositInfoResponse.getDetails());
        adapter.updateData(items);
    }

    @Override
    public void showErrorMsg(String title, String message) {
        Utility.showInfoDialog(getContext(), title, message);
    }

    @Override
    public void accessTokenFailed(boolean isExpired) {
        // When the session-expired dialog is dismissed, the host returns the member to login; the
        // host must be a BaseActivity or the cast fails.
        Utility.showInfoDialog(getContext(), getString(R.string.sessionExpired), getString(R.string.sessionExpired_msg))
                .setOnDismissListener(dialog -> ((BaseActivity) requireActivity()).showLockScreen("accounts"));
    }

    @Override
    public void setPresenter(AccountInfoInteract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initToolbar() {
    }

    @Override
    public void initViews() {
    }

    @Override
    public void showProgress(String title, String message) {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showSuccessSms(String message) {
    }

    @Override
    public void clearFields() {
    }

    @Override
    public void onAccessTokenExpire(boolean isExpired) {
    }

    @Override
    public void getCustomerLoanInfo(CustomerLoanInfoResponse customerLoanInfoResponse) {
    }

    @Override
    public void getCustomerShareInfo(ShareInfoResponse shareInfoResponse) {
    }
}
