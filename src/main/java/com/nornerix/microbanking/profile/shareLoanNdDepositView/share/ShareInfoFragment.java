/*
 * Loads and lists the share accounts linked to the customer's primary account. newInstance stores
 * the customer details in the arguments. onCreate unpacks them, creates an AccountInfoPresenter
 * with this fragment as its view and finds the primary account number. onViewCreated asks the
 * presenter for share info, and getCustomerShareInfo fills the list from the reply. Of the other
 * AccountInfoInteract.View methods, only the progress pair act here.
 */
package com.nornerix.microbanking.profile.shareLoanNdDepositView.share;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.profile.model.Details;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.customerInfo.CustomerLoanInfoResponse;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.depositInfo.CustomerFixedDepositInfoResponse;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.shareInfo.ShareInfoDetails;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.shareInfo.ShareInfoResponse;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.mvp.AccountInfoInteract;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.mvp.AccountInfoPresenter;
import com.nornerix.microbanking.utility.CustomProgressDialogFragment;
import com.nornerix.microbanking.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class ShareInfoFragment extends Fragment implements AccountInfoInteract.View{

    private static final String ARG_PARAM1 = "param1";

    private String mParam1;
    /**
     * Looked up in onCreateView and kept so the share result can fill it later.
     */
    RecyclerView shareInfoRV;
    AccountInfoInteract.Presenter presenter;
    private TmkSharedPreferences tmkSharedPreferences;
    String accountNumber;
    ShareInfoResponse shareInfoResponse;
    CustomProgressDialogFragment customProgressDialogFragment;
    private DaoSession daoSession;
    Details customerAccountDetailsInfo;
    List<ShareInfoDetails> shareInfoDetailsList = new ArrayList<>();

    public ShareInfoFragment() {
        // Required empty public constructor
    }

    /**
     * Wraps the details with Parceler under ARG_PARAM1 so the arguments carry them across fragment
     * recreation.
     */
    public static ShareInfoFragment newInstance(Details details) {
        ShareInfoFragment fragment = new ShareInfoFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, Parcels.wrap(details));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        daoSession = ((MoboScanApplication)getContext().getApplicationContext()).getDaoSession();
        tmkSharedPreferences = new TmkSharedPreferences(getContext());
        // The session and preferences are set up first because the presenter is built from them,
        // and the MPIN is later read from the same preferences.
        presenter = new AccountInfoPresenter(daoSession,tmkSharedPreferences,this);
        if(getArguments()!=null) {
            customerAccountDetailsInfo = Parcels.unwrap(getArguments().getParcelable(ARG_PARAM1));
            if(customerAccountDetailsInfo!=null){
                // Keeps the number of the account whose primary flag equals "true" in any letter
                // case. The last match wins, and accountNumber stays null when none matches. With
                // flags "TRUE" and "false", the first account's number is used.
                for(int i = 0; i <customerAccountDetailsInfo.getAccountDetail().size(); i++ ){
                    if(customerAccountDetailsInfo.getAccountDetail().get(i).getPrimary().equalsIgnoreCase("true")){
                        accountNumber = customerAccountDetailsInfo.getAccountDetail().get(i).getAccountNumber();
                    }
                }
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_share_info, container, false);
        // Stored in a field because the result callback arrives later and has no access to the
        // view argument.
        shareInfoRV = view.findViewById(R.id.shareInfoRV);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Sent once the view exists so the reply can be shown in shareInfoRV. It uses the primary
        // account number and the stored MPIN.
        presenter.getCustomerShareInfo(accountNumber, tmkSharedPreferences.getMpin());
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
    public void clearFields() {

    }

    @Override
    public void showProgress(String title, String message) {
        // Avoids stacking dialogs: a new one is shown only when none is held.
        if (customProgressDialogFragment == null) {
            customProgressDialogFragment = Utility.showCustomDialog((AppCompatActivity) getActivity());
        }
    }

    @Override
    public void hideProgress() {
        if (customProgressDialogFragment != null) {
            // Allows state loss so dismissal works after state is saved. Clearing the field lets
            // the next showProgress open a fresh dialog.
            customProgressDialogFragment.dismissAllowingStateLoss();
            customProgressDialogFragment = null;
        }
    }

    @Override
    public void showErrorMsg(String msgTitle, String msgContent) {

    }

    @Override
    public void showSuccessSms(String message) {

    }

    @Override
    public void onAccessTokenExpire(boolean isExpired) {

    }

    @Override
    public void accessTokenFailed(boolean isExpired) {

    }

    @Override
    public void getCustomerLoanInfo(CustomerLoanInfoResponse customerLoanInfoResponse) {

    }

    @Override
    public void getFixedDepositDetailInfo(CustomerFixedDepositInfoResponse customerFixedDepositInfoResponse) {

    }

    @Override
    public void getCustomerShareInfo(ShareInfoResponse shareInfoResponse) {

        // Skips a null reply or null details, leaving any earlier list in place. Otherwise it sets
        // a new vertical linear layout and a fresh adapter over the returned details.
        if(shareInfoResponse!=null) {
            if (shareInfoResponse.getDetails() != null) {
                ShareInfoAdapter shareInfoAdapter = new ShareInfoAdapter(shareInfoResponse.getDetails());

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

                shareInfoRV.setLayoutManager(linearLayoutManager);
                shareInfoRV.setAdapter(shareInfoAdapter);
            }
        }
    }
}
