/*
 * Collects a Smart Sapati amount and acceptance of the terms, then runs an apply flow in three
 * steps: the presenter's OTP check, a VerifyFragment that returns the code, and
 * PaymentAuthenticationActivity for the MPIN, after which applyForSmartSapati gets the MPIN, the
 * typed amount and the stored OTP. The activity is the presenter's view, and many view callbacks
 * are left empty because this screen reacts only to info, OTP, apply, progress, error and
 * token-expiry events. The field otpReceived links the OTP callback to onActivityResult, so the
 * OTP step has to finish before authentication starts. The limit and interest rate shown come from
 * the eligibility object passed in the intent under "sapatiObject".
 */
package com.nornerix.microbanking.bankingTab.smart_sapati;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.authPayment.PaymentAuthenticationActivity;
import com.nornerix.microbanking.bankingTab.smart_sapati.mvp.SmartSapatiInterface;
import com.nornerix.microbanking.bankingTab.smart_sapati.mvp.SmartSapatiPresenter;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.databinding.ActivityRequestSmartSapatiBinding;
import com.nornerix.microbanking.login.verify.VerifyFragment;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.message_dialogs.InfoDialogFragment;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.FundTransferResponse;
import com.nornerix.microbanking.model.SmartSapatiDueResponse;
import com.nornerix.microbanking.model.smartSapati.PreviousSapatiResponse;
import com.nornerix.microbanking.model.smartSapati.SapatiEligibilityResponse;
import com.nornerix.microbanking.model.smartSapati.SapatiInfoResponse;
import com.nornerix.microbanking.model.smartSapati.SmartSapatiApplyResponse;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.utility.Constant;
import com.nornerix.microbanking.utility.Utility;
import com.nornerix.microbanking.validation.ValidationDetail;
import com.nornerix.microbanking.validation.otpValidation.pojo.ReqOtpResponse;

import java.util.ArrayList;

import org.parceler.Parcels;

public class RequestSmartSapatiActivity extends BaseActivity implements SmartSapatiInterface.View {

    ActivityRequestSmartSapatiBinding binding;
    SmartSapatiInterface.Presenter presenter;
    /**
     * Built once on the first showProgress call and reused by later calls; hideProgress only
     * dismisses it.
     */
    private MaterialDialog progressDialog;


    private final String TAG = "RequestSmartSapati";
    DaoSession daoSession;
    /**
     * Filled by the verify dialog's callback and read later in onActivityResult, because the apply
     * call happens only after the separate authentication activity returns.
     */
    String otpReceived = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRequestSmartSapatiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbarTop.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        binding.toolbarTop.toolbarTitle.setText("Apply for Smart Sapati");

        // The application context must be a MoboScanApplication, or this cast throws
        // ClassCastException.
        daoSession = ((MoboScanApplication) getApplicationContext()).getDaoSession();
        // The presenter gets this activity as its view before getSapatiInfo runs, so the info
        // result has somewhere to go.
        presenter = new SmartSapatiPresenter(this, daoSession);

        // Get Sapati info
        presenter.getSapatiInfo();
        initClickListeners();

        if (getIntent() != null) {
            // SmartSapatiFragment puts this object in only when the user is eligible; when it is
            // absent, the limit and rate views keep their layout text.
            SapatiEligibilityResponse sapatiEligibility = Parcels.unwrap(getIntent().getParcelableExtra("sapatiObject"));
            if (sapatiEligibility != null) {
                Log.e(TAG, "sapati Eligibility: " + new Gson().toJson(sapatiEligibility));
                // For example, a loan limit of 50000 shows as the currency string, a space, then
                // 50000.
                binding.sapatiLimitTV.setText(getString(R.string.currencyTypes) + " " + sapatiEligibility.getDetails().getLoanLimit());
                binding.interestRateTV.setText(sapatiEligibility.getDetails().getInterestRate() + "%");
            }
        }
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }

    private void initClickListeners() {
        binding.toolbarTop.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Proceed needs the checkbox ticked and an amount that is not blank after trimming; either
        // failure shows a Toast and sends no request.
        binding.btnProceed.setOnClickListener(v -> {
            if (binding.checkbox.isChecked()) {
                if (!binding.amountET.getText().toString().trim().isEmpty()) {
                    // The first argument is null here, while the resend path passes
                    // Constant.smart_loan_otp in the same slot; the amount is parsed to a long
                    // from the untrimmed text.
                    presenter.checkOtpVerification(null, 0, Utility.parseStringToLong(binding.amountET.getText().toString()));
                } else {
                    Toast.makeText(this, "Amount field is empty", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(this, "Before you proceed, you need to accept terms and condition", Toast.LENGTH_LONG).show();
            }
        });

        // Ticking enables the button, but the click handler still checks the box, so both guards
        // apply.
        binding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.btnProceed.setEnabled(isChecked);
            }
        });

    }

    private void navigateToAuthView() {
        Intent intent = new Intent(RequestSmartSapatiActivity.this, PaymentAuthenticationActivity.class);
        // The request code PAYMENT_AUTH_CODE lets onActivityResult pick out this result from any
        // others.
        startActivityForResult(intent, Constant.PAYMENT_AUTH_CODE);
    }

    @Override
    public void setAccountValidation(ValidationDetail validationDetail) {

    }

    @Override
    public void setUpAccounts(ArrayList<AccountDetail> arrayList) {

    }

    @Override
    public void showVerificationAndContinue(ReqOtpResponse reqOtpResponse) {

        VerifyFragment verifyFragment = VerifyFragment.getInstance();
        // The listener links the dialog to the flow: a received code moves on to authentication,
        // and a resend asks the presenter again.
        verifyFragment.onOTPListenerCallback(new VerifyFragment.OTPListener() {
            @Override
            public void onOTPReceived(String otp) {
                // The OTP is stored before authentication starts because the apply call made
                // afterwards needs it.
                otpReceived = otp;
                navigateToAuthView();
            }

            @Override
            public void onResendCode() {
                // A resend is sent only while the amount field still holds text; otherwise nothing
                // happens.
                if (!binding.amountET.getText().toString().trim().isEmpty()) {
                    presenter.checkOtpVerification(Constant.smart_loan_otp, 0, Utility.parseStringToLong(binding.amountET.getText().toString()));
                }
            }

            @Override
            public void onDismmiss() {

            }
        });
        verifyFragment.show(getSupportFragmentManager(), "");

    }

    @Override
    public void onSapatiInfoFetched(SapatiInfoResponse sapatiInfoResponse) {
        // Only the first entry's info is rendered, as UTF-8 HTML; a null or empty list leaves the
        // web view unchanged.
        if (sapatiInfoResponse.getDetails() != null && !sapatiInfoResponse.getDetails().isEmpty()) {
            String sapatiInfo = sapatiInfoResponse.getDetails().get(0).getInfo();
            binding.webview.loadData(sapatiInfo, "text/html; charset=utf-8", "UTF-8");
        }

    }

    @Override
    public void onGetPreviousLoanFailed(String error) {

    }

    @Override
    public void onCheckEligibilityFetched(SapatiEligibilityResponse sapatiEligibilityResponse) {

    }

    @Override
    public void onSmartSapatiApplied(SmartSapatiApplyResponse smartSapatiApplyResponse) {
        try {
            // The success dialog shows the server message; proceeding opens MainActivity and
            // finishes this screen, while cancel only dismisses it and the user stays here.
            InfoDialogFragment infoDialogFragment = InfoDialogFragment.newInstance(new InfoDialogFragment.Message("Smart Sapati Applied Successfully", smartSapatiApplyResponse.getMessage(), R.color.greenLight, R.drawable.ic_action_check, "success"));
            infoDialogFragment.setOnClickListener(new InfoDialogFragment.OnClickListener() {
                @Override
                public void onProceedClick() {
                    infoDialogFragment.dismissAllowingStateLoss();
                    startActivity(new Intent(RequestSmartSapatiActivity.this, MainActivity.class));
                    finish();
                }

                @Override
                public void onCancelClick() {
                    infoDialogFragment.dismissAllowingStateLoss();
                }
            });
            infoDialogFragment.show(getSupportFragmentManager(), "");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setPresenter(SmartSapatiInterface.Presenter presenter) {
        // This replaces the presenter built in onCreate, and later button actions use the
        // replacement.
        this.presenter = presenter;
    }

    @Override
    public void showProgress(String title, String message) {
        // A reused dialog is shown again as built, so the title and message of later calls are not
        // applied.
        if (progressDialog != null) {
            progressDialog.setCancelable(false);
            progressDialog.show();
        } else {
            progressDialog = Utility.showProgressDialog(this, title, message);
            progressDialog.setCancelable(false);
        }
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showErrorMsg(String title, String message) {
        try {
            // Both buttons only dismiss the error dialog, so the user can correct the input and
            // press Proceed again.
            InfoDialogFragment infoDialogFragment = InfoDialogFragment.newInstance(new InfoDialogFragment.Message(title, message, R.color.colorRed, R.drawable.ic_action_remove, "fail"));
            infoDialogFragment.setOnClickListener(new InfoDialogFragment.OnClickListener() {
                @Override
                public void onProceedClick() {
                    infoDialogFragment.dismissAllowingStateLoss();
                }

                @Override
                public void onCancelClick() {
                    infoDialogFragment.dismissAllowingStateLoss();
                }
            });
            infoDialogFragment.show(getSupportFragmentManager(), "");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clearFields() {

    }

    @Override
    public void onSmartSapatiDueFetched(SmartSapatiDueResponse smartSapatiDueResponse) {

    }

    @Override
    public void showSuccessMsg(FundTransferResponse fundTransferResponse) {

    }

    @Override
    public void showSuccessSms(String message) {

    }

    @Override
    public void accessTokenFailed(boolean isExpired) {
        // Only an expired token gets handled: the flag is saved, a session-expired dialog appears,
        // and closing it calls showLockScreen with this class's simple name; a failure that is not
        // expiry does nothing.
        if (isExpired) {
            TmkSharedPreferences sharedPreferences = new TmkSharedPreferences(this);
            sharedPreferences.setTokenExpired(true);
            Dialog dialog = Utility.showInfoDialog(this, getString(R.string.sessionExpired), getString(R.string.sessionExpired_msg));
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    try {
                        dialogInterface.dismiss();
                        showLockScreen(RequestSmartSapatiActivity.this.getClass().getSimpleName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing is applied when data is null or the authenticated flag is missing or false,
        // since the default is false.
        if (requestCode == Constant.PAYMENT_AUTH_CODE) {
            if (data != null) {
                boolean authenticated = data.getBooleanExtra(Constant.isAuthenticated, false);
                String mPin = data.getStringExtra(Constant.MPIN);
                if (authenticated) {
                    // Call Apply API call
                    presenter.applyForSmartSapati(mPin, binding.amountET.getText().toString(), otpReceived);
                }
            }
        }
    }


}
