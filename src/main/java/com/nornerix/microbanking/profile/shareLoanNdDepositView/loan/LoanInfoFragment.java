/*
 * Loads and lists the loans tied to the customer's primary account and opens the due-loan payment
 * screen for a chosen loan. newInstance stores the customer details in the arguments. onCreate
 * unpacks them, builds an AccountInfoPresenter with this fragment as its view, and picks out the
 * primary account's number and holder name. Once the view exists, onViewCreated asks the presenter
 * for loan info. The presenter reports back through the AccountInfoInteract.View methods, of which
 * only the progress pair and getCustomerLoanInfo act here.
 */
package com.nornerix.microbanking.profile.shareLoanNdDepositView.loan;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.bankingTab.loanDuePaymeent.LoanDuePaymentActivity;
import com.nornerix.microbanking.databinding.FragmentLoanInfoBinding;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.profile.model.Details;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.customerInfo.CustomerLoanInfoDetails;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.customerInfo.CustomerLoanInfoResponse;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.depositInfo.CustomerFixedDepositInfoResponse;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.shareInfo.ShareInfoResponse;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.mvp.AccountInfoInteract;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.mvp.AccountInfoPresenter;
import com.nornerix.microbanking.utility.CustomProgressDialogFragment;
import com.nornerix.microbanking.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class LoanInfoFragment extends Fragment implements AccountInfoInteract.View {
    /**
     * Bundle key under which newInstance stores the wrapped customer details and onCreate reads
     * them back.
     */
    private static final String ARG_PARAM1 = "param1";

    private FragmentLoanInfoBinding binding;
    AccountInfoInteract.Presenter presenter;
    String accountNumber;
    /**
     * Customer details unwrapped from the arguments. They are kept so they can be passed to the
     * payment screen along with the chosen loan.
     */
    Details customerAccountDetailsInfo;

    private TmkSharedPreferences tmkSharedPreferences;
    CustomerLoanInfoResponse customerLoanInfoResponse;
    CustomProgressDialogFragment customProgressDialogFragment;
    private DaoSession daoSession;
    List<CustomerLoanInfoDetails> loanInfoDetailsList = new ArrayList<>();
    /**
     * Stays an empty string when no account is marked primary, so the payment screen then receives
     * "" rather than null.
     */
    String accountHolderName = "";


    public LoanInfoFragment() {
        // Required empty public constructor
    }

    /**
     * The details are wrapped with Parceler into the argument bundle so they survive the system
     * recreating the fragment, which uses the empty constructor and restores the arguments.
     */
    public static LoanInfoFragment newInstance(Details details) {
        LoanInfoFragment fragment = new LoanInfoFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, Parcels.wrap(details));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter is built from the application's DAO session and the shared preferences, so
        // both are created first. The presenter gets this fragment as the view it reports to.
        daoSession = ((MoboScanApplication)getContext().getApplicationContext()).getDaoSession();
        tmkSharedPreferences = new TmkSharedPreferences(getContext());
        presenter = new AccountInfoPresenter(daoSession,tmkSharedPreferences,this);
        if(getArguments()!=null) {

            customerAccountDetailsInfo = Parcels.unwrap(getArguments().getParcelable(ARG_PARAM1));

            if(customerAccountDetailsInfo!=null){
                // Scans every account and keeps the one whose primary flag equals "true", ignoring
                // case. If several match, the last one wins; if none match, accountNumber stays
                // null. For example, with flags "false" and "TRUE", the second account's number
                // and holder name are taken.
                for(int i = 0; i <customerAccountDetailsInfo.getAccountDetail().size(); i++ ){
                    if(customerAccountDetailsInfo.getAccountDetail().get(i).getPrimary().equalsIgnoreCase("true")){
                        accountNumber = customerAccountDetailsInfo.getAccountDetail().get(i).getAccountNumber();
                        accountHolderName = customerAccountDetailsInfo.getAccountDetail().get(i).getAccountHolderName();
                    }
                }
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentLoanInfoBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The request is sent only here, after the view is created, because the result handler
        // writes into the binding's list. The MPIN from shared preferences goes along with the
        // primary account number.
        presenter.getCustomerLoanInfo(accountNumber, tmkSharedPreferences.getMpin());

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
        // Only one dialog is created at a time; further calls while one is held do nothing.
        if (customProgressDialogFragment == null) {
            customProgressDialogFragment = Utility.showCustomDialog((AppCompatActivity) getActivity());
        }
    }

    @Override
    public void hideProgress() {
        if (customProgressDialogFragment != null) {
            // Dismissed allowing state loss so it can close even after the activity has saved its
            // state. The field is then cleared so the next showProgress makes a new dialog.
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
    public void getCustomerLoanInfo(final CustomerLoanInfoResponse customerLoanInfoResponse) {

        // A null response or a null details list leaves the list as it was. Otherwise a new
        // adapter and a vertical linear layout manager replace any previous ones.
        if(customerLoanInfoResponse!=null) {
            if (customerLoanInfoResponse.getDetails() != null) {
               LoanInfoAdapter loanInfoAdapter = new LoanInfoAdapter(customerLoanInfoResponse.getDetails());

               LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

               binding.loanInfoRV.setLayoutManager(linearLayoutManager);
               binding.loanInfoRV.setAdapter(loanInfoAdapter);

               // Tapping a loan's payment view wraps that loan and the customer details with
               // Parceler and starts LoanDuePaymentActivity with them. The intent also marks the
               // source as "loanpay" and carries the primary holder's name.
               loanInfoAdapter.setOnDueLoanPaymentCLick(new LoanInfoAdapter.DueLoanPaymentCLick() {
                   @Override
                   public void onClick(CustomerLoanInfoDetails customerLoanInfoDetails) {

                       Bundle args = new Bundle();

                       args.putParcelable("dueLoanPaymentAmount", Parcels.wrap(customerLoanInfoDetails));
                       args.putParcelable("customerAccountDetailsInfo",Parcels.wrap(customerAccountDetailsInfo));

                       Intent intent = new Intent(getContext(), LoanDuePaymentActivity.class);
                       intent.putExtra("where","loanpay");
                       intent.putExtra("accountHolderName",accountHolderName);
                       intent.putExtras(args);
                       startActivity(intent);
                   }
               });
          }
        }
    }

    @Override
    public void getFixedDepositDetailInfo(CustomerFixedDepositInfoResponse customerFixedDepositInfoResponse) {

    }

    @Override
    public void getCustomerShareInfo(ShareInfoResponse shareInfoResponse) {

    }
}
