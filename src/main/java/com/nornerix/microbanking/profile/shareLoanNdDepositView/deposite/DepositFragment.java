/*
 * Shows a customer's fixed deposit accounts in a RecyclerView. newInstance stores the customer
 * Details as a Parceler wrapper. onCreate unwraps them, picks the primary account number and
 * builds an AccountInfoPresenter with this fragment as its view. Once the view exists,
 * onViewCreated asks the presenter for that account's fixed deposit details, passing the MPIN from
 * TmkSharedPreferences. getFixedDepositDetailInfo then fills the list from the response through
 * FixedDepositAdapter. showProgress and hideProgress manage a single loading dialog; the other
 * view callbacks are empty.
 */
package com.nornerix.microbanking.profile.shareLoanNdDepositView.deposite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.databinding.FragmentDepositBinding;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.profile.model.Details;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.customerInfo.CustomerLoanInfoResponse;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.depositInfo.CustomerFixedDepositInfoResponse;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.shareInfo.ShareInfoResponse;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.mvp.AccountInfoInteract;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.mvp.AccountInfoPresenter;
import com.nornerix.microbanking.utility.CustomProgressDialogFragment;
import com.nornerix.microbanking.utility.Utility;

import org.parceler.Parcels;

public class DepositFragment extends Fragment implements AccountInfoInteract.View {

    /**
     * Key for the wrapped Details in the arguments Bundle, shared by newInstance and onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private DaoSession daoSession;
    private TmkSharedPreferences tmkSharedPreferences;
    private FragmentDepositBinding binding;
    AccountInfoInteract.Presenter presenter;
    private String TAG = "DepositFragment";
    /**
     * Holds the dialog shown by showProgress; null whenever no dialog is showing.
     */
    CustomProgressDialogFragment customProgressDialogFragment;
    Details customerAccountDetailsInfo;
    /**
     * Primary account chosen in onCreate; stays null if no account is marked primary or the
     * arguments are missing.
     */
    String accountNumber;
    public DepositFragment() {
        // Required empty public constructor
    }

    public static DepositFragment newInstance(Details details) {
        DepositFragment fragment = new DepositFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, Parcels.wrap(details));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        daoSession = ((MoboScanApplication) getContext().getApplicationContext()).getDaoSession();
        tmkSharedPreferences = new TmkSharedPreferences(getContext());
        presenter = new AccountInfoPresenter(daoSession, tmkSharedPreferences, this);

        if (getArguments() != null) {
            customerAccountDetailsInfo = Parcels.unwrap(getArguments().getParcelable(ARG_PARAM1));
            if (customerAccountDetailsInfo != null) {
                // The primary flag is compared as a string, ignoring case, and the loop keeps the
                // last match: accounts A ("false") and B ("TRUE") yield B.
                for (int i = 0; i < customerAccountDetailsInfo.getAccountDetail().size(); i++) {
                    if (customerAccountDetailsInfo.getAccountDetail().get(i).getPrimary()
                            .equalsIgnoreCase("true")) {
                        accountNumber = customerAccountDetailsInfo.getAccountDetail().get(i).getAccountNumber();

                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentDepositBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Placed here rather than in onCreate because the response callback writes into binding,
        // which onCreateView sets first.
        presenter.getFixedDepositDetailsInfo(accountNumber, tmkSharedPreferences.getMpin());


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
        // Because of the null check, repeated calls show only one dialog until hideProgress clears
        // the field.
        if(customProgressDialogFragment == null) {
            customProgressDialogFragment = Utility.showCustomDialog((AppCompatActivity) getActivity());
        }
    }

    @Override
    public void hideProgress() {
        if (customProgressDialogFragment != null) {
            // Allowing state loss lets the dialog close even after the activity has saved its
            // state; the field is then reset so the next showProgress creates a fresh dialog.
            customProgressDialogFragment.dismissAllowingStateLoss();
            customProgressDialogFragment = null;
        }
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

    }

    @Override
    public void getFixedDepositDetailInfo(CustomerFixedDepositInfoResponse fixedDepositDetailsList) {
        // A null response or a null details list leaves the RecyclerView unchanged.
        if(fixedDepositDetailsList != null) {
            if(fixedDepositDetailsList.getDetails()!= null) {
                // Each response builds a new adapter and layout manager, replacing whatever list
                // was shown before.
                FixedDepositAdapter adapter = new FixedDepositAdapter(fixedDepositDetailsList.getDetails());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                binding.depositAmountRV.setLayoutManager(linearLayoutManager);
                binding.depositAmountRV.setAdapter(adapter);
            }
        }
    }

    @Override
    public void getCustomerShareInfo(ShareInfoResponse infoResponse) {

    }
}
