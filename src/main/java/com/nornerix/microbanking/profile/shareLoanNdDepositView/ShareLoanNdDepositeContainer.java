/*
 * Hosts the customer's account views as swipeable tabs, using a ViewPager with a linked TabLayout.
 * The customer Details passed to newInstance travel through the fragment arguments as a Parceler
 * wrapper, are unwrapped in onCreateView and are handed to every tab fragment. A Saving Details
 * tab is always added, and Loan and Share tabs are added only when Constant.HAS_CUSTOMER_INFO is
 * set. The fragment is also the MVP view for AccountInfoPresenter: its loan, deposit and share
 * callbacks only store the responses in fields, and its other view callbacks do nothing.
 */
package com.nornerix.microbanking.profile.shareLoanNdDepositView;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.bankingTab.account_details.AccoultListAndDetailsFragment;
import com.nornerix.microbanking.databinding.FragmentShareLoanNdDepositeContainerBinding;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.profile.model.Details;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.loan.LoanInfoFragment;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.share.ShareInfoFragment;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.customerInfo.CustomerLoanInfoResponse;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.depositInfo.CustomerFixedDepositInfoResponse;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.shareInfo.ShareInfoResponse;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.mvp.AccountInfoInteract;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.mvp.AccountInfoPresenter;
import com.nornerix.microbanking.utility.Constant;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class ShareLoanNdDepositeContainer extends Fragment implements AccountInfoInteract.View {

    String TAG = "ShareLoanNdDepositeContainer";
    /**
     * Set in onCreateView to the number of the last listed account whose type is not loan.
     */
    String accountNumber;
    private FragmentShareLoanNdDepositeContainerBinding binding;
    private DaoSession daoSession;
    AccountInfoInteract.Presenter presenter;
    private TmkSharedPreferences tmkSharedPreferences;
    /**
     * Unwrapped from the "data" argument; every tab fragment receives this same object.
     */
    Details customerAccountDetailsInfo;
    /**
     * These three fields hold the latest responses delivered through the presenter callbacks
     * below.
     */
    CustomerLoanInfoResponse customerLoanInfoResponse;
    CustomerFixedDepositInfoResponse fixedDepositInfoResponse;
    ShareInfoResponse infoResponse;

    /**
     * Wraps details with Parceler under the key "data" so they can be stored in the arguments
     * Bundle; onCreateView reads them back under the same key.
     */
    public static ShareLoanNdDepositeContainer newInstance(Details details){

        ShareLoanNdDepositeContainer fragment = new ShareLoanNdDepositeContainer();
        Bundle args = new Bundle();
        args.putParcelable("data", Parcels.wrap(details));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentShareLoanNdDepositeContainerBinding.inflate(getLayoutInflater());

        /**
         * this part is for mvp
         * get daoSession and TmkPref implementation
         */
        daoSession = ((MoboScanApplication) getContext().getApplicationContext()).getDaoSession();
        tmkSharedPreferences = new TmkSharedPreferences(getContext());
        // Passes this fragment as the view argument, which is why the class implements
        // AccountInfoInteract.View.
        presenter = new AccountInfoPresenter(daoSession, tmkSharedPreferences, this);

        if (getArguments().get("data") != null) {
            customerAccountDetailsInfo = Parcels.unwrap(getArguments().getParcelable("data"));
            Log.d(TAG, "customerAccountDetailsInfo :" + new Gson().toJson(customerAccountDetailsInfo));

        }

        // Each match overwrites accountNumber, so the last non-loan account wins: with account
        // types "saving", "loan", "current" it ends as the current account's number. The
        // comparison ignores case, so "Loan" is skipped too.
        for (int i = 0; i < customerAccountDetailsInfo.getAccountDetail().size(); i++) {
            if (!customerAccountDetailsInfo.getAccountDetail().get(i).getAccountType().equalsIgnoreCase("loan")) {
                accountNumber = customerAccountDetailsInfo.getAccountDetail().get(i).getAccountNumber();
            }
        }
        // Runs after the details are unwrapped because each tab fragment is created from them.
        configureViewPagerAndTab();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void configureViewPagerAndTab() {
        // The fragment and title lists are filled in step, so the title at each index labels the
        // fragment at the same index.
        List<Fragment> fragmentArrayList = new ArrayList<>();
        List<String> stringArrayList = new ArrayList<>();

        fragmentArrayList.add(AccoultListAndDetailsFragment.newInstance(customerAccountDetailsInfo));
        stringArrayList.add("Saving Details");

        // With the flag off there is one tab; with it on there are three, in the order Saving
        // Details, Loan, Share.
        if(Constant.HAS_CUSTOMER_INFO) {
            fragmentArrayList.add(LoanInfoFragment.newInstance(customerAccountDetailsInfo));
            stringArrayList.add("Loan");

            fragmentArrayList.add(ShareInfoFragment.newInstance(customerAccountDetailsInfo));
            stringArrayList.add("Share");
        }

        // Uses the child fragment manager because the tab fragments are nested inside this
        // fragment.
        CustomerDetailAdapter customerAdapter = new CustomerDetailAdapter(getChildFragmentManager(), fragmentArrayList, stringArrayList);
        binding.viewPager.setAdapter(customerAdapter);
        // A limit of 5 exceeds the three tabs at most, so each tab page stays alive once built
        // instead of being torn down when swiped away.
        binding.viewPager.setOffscreenPageLimit(5);
        // Called after setAdapter so the tab layout builds its tabs from the adapter's pages.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void setPresenter(AccountInfoInteract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void clearFields() {

    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void showProgress(String title, String message) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMsg(String title, String message) {

    }

    @Override
    public void showSuccessSms(String successMsg) {

    }

    @Override
    public void accessTokenFailed(boolean showMessage) {

    }

    @Override
    public void onAccessTokenExpire(boolean showMessage) {

    }

    @Override
    public void getCustomerLoanInfo(CustomerLoanInfoResponse customerLoanInfoResponse) {
        this.customerLoanInfoResponse= customerLoanInfoResponse;
    }

    @Override
    public void getFixedDepositDetailInfo(CustomerFixedDepositInfoResponse fixedDepositDetailsList) {
        this.fixedDepositInfoResponse= fixedDepositDetailsList;
    }

    @Override
    public void getCustomerShareInfo(ShareInfoResponse infoResponse) {
        this.infoResponse= infoResponse;
    }
}
