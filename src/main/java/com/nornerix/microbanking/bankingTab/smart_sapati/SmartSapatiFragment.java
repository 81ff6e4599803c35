/*
 * Landing screen with two actions: requesting a Smart Sapati asks the presenter for eligibility
 * and, when eligible, opens RequestSmartSapatiActivity with the response wrapped under
 * "sapatiObject"; paying one opens PaySmartSapatiActivity directly. The fragment is the
 * presenter's view but acts only on eligibility results and errors, and the other callbacks are
 * empty. The presenter is created in onViewCreated after the click listeners are attached, which
 * works because the listeners read the field only when clicked.
 */
package com.nornerix.microbanking.bankingTab.smart_sapati;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.bankingTab.smart_sapati.mvp.SmartSapatiInterface;
import com.nornerix.microbanking.bankingTab.smart_sapati.mvp.SmartSapatiPresenter;
import com.nornerix.microbanking.databinding.FragmentSmartLoanBinding;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.FundTransferResponse;
import com.nornerix.microbanking.model.SmartSapatiDueResponse;
import com.nornerix.microbanking.model.smartSapati.PreviousSapatiResponse;
import com.nornerix.microbanking.model.smartSapati.SapatiEligibilityResponse;
import com.nornerix.microbanking.model.smartSapati.SapatiInfoResponse;
import com.nornerix.microbanking.model.smartSapati.SmartSapatiApplyResponse;
import com.nornerix.microbanking.utility.Utility;
import com.nornerix.microbanking.validation.ValidationDetail;
import com.nornerix.microbanking.validation.otpValidation.pojo.ReqOtpResponse;

import java.util.ArrayList;

import org.parceler.Parcels;

public class SmartSapatiFragment extends Fragment implements SmartSapatiInterface.View {

    FragmentSmartLoanBinding binding;
    SmartSapatiInterface.Presenter presenter;

    DaoSession daoSession;



    public SmartSapatiFragment() {
        // Required empty public constructor
    }

    public static SmartSapatiFragment newInstance() {
        return new SmartSapatiFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_smart_loan, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is assigned only after this, which works because the handlers read the
        // field at click time, not when they are attached.
        initClickListeners();
        // As in the activity, the application context must be a MoboScanApplication for this cast
        // to succeed.
        daoSession = ((MoboScanApplication) getContext().getApplicationContext()).getDaoSession();
        presenter = new SmartSapatiPresenter(this, daoSession);

        // The limit of 2 splits only at the first space, so "Alpha Beta Gamma" becomes "Alpha"
        // plus "Beta Gamma" and the label reads "Alpha Smart Sapati"; a name without a space is
        // used whole.
        String[] appName = getString(R.string.app_name).split(" ", 2);
        binding.smartSapatiTV.setText(appName[0] + " Smart Sapati");

    }

    private void initClickListeners() {
        binding.requestSmartSapatiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result comes back through onCheckEligibilityFetched, which decides between
                // opening the request screen and showing the reason.
                presenter.checkEligibility();
            }
        });

        binding.paySmartSapatiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireContext(), PaySmartSapatiActivity.class));
            }
        });
    }

    /**
     * The argument is ignored, so the presenter set in onViewCreated stays in use.
     */
    @Override
    public void setPresenter(SmartSapatiInterface.Presenter presenter) {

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
    public void showErrorMsg(String title, String message) {
        // Errors here use Utility's dialog rather than the InfoDialogFragment used by
        // RequestSmartSapatiActivity.
        Utility.showErrorDialog(requireContext(), title, message);
    }

    @Override
    public void clearFields() {

    }

    @Override
    public void onSapatiInfoFetched(SapatiInfoResponse sapatiInfoResponse) {

    }

    @Override
    public void onGetPreviousLoanFailed(String error) {

    }

    @Override
    public void onCheckEligibilityFetched(SapatiEligibilityResponse sapatiEligibilityResponse) {
        if (sapatiEligibilityResponse.getDetails().getElegible()) {

            Intent intent = new Intent(requireContext(), RequestSmartSapatiActivity.class);
            // The same key and Parcels wrapping are what RequestSmartSapatiActivity unwraps to
            // fill in the limit and interest rate.
            intent.putExtra("sapatiObject", Parcels.wrap(sapatiEligibilityResponse));
            startActivity(intent);
        } else {
            // String concatenation turns a null err into the text "null" in the dialog body.
            Dialog dialog = Utility.showInfoDialog(getContext(), "Unable to request Sapati", "" + sapatiEligibilityResponse.getDetails().getErr());
            // Dismissing only closes the dialog, and the user stays on this fragment with both
            // actions still available.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    try {
                        dialogInterface.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }
    }


    @Override
    public void onSmartSapatiApplied(SmartSapatiApplyResponse smartSapatiApplyResponse) {

    }

    @Override
    public void onSmartSapatiDueFetched(SmartSapatiDueResponse smartSapatiDueResponse) {

    }

    @Override
    public void setAccountValidation(ValidationDetail validationDetail) {

    }

    @Override
    public void setUpAccounts(ArrayList<AccountDetail> arrayList) {

    }

    @Override
    public void showVerificationAndContinue(ReqOtpResponse reqOtpResponse) {

    }

    @Override
    public void showSuccessMsg(FundTransferResponse fundTransferResponse) {

    }

    @Override
    public void showSuccessSms(String message) {

    }

    @Override
    public void accessTokenFailed(boolean isExpired) {

    }
}
