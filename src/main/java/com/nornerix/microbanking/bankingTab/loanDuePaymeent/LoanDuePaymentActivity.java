/*
 * Pays a due loan by transferring funds to the loan account. When launched with the "loanpay"
 * marker, the form is prefilled from the loan and customer objects in the intent, and the fine,
 * interest and instalment are summed into the amount. The source account arrives through an
 * observer on AccountDetailSVM, and the branch comes from a local branch list or a picker
 * activity. Pressing the button runs presenter validation and then remote account validation.
 * setAccountValidation shows a confirm dialog, which leads either to an OTP request or straight to
 * PIN/fingerprint authentication. onActivityResult then sends the transfer with the returned MPIN.
 * selectedAccount, selectedBranch and otpReceived carry state between these callbacks.
 */
package com.nornerix.microbanking.bankingTab.loanDuePaymeent;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.nornerix.microbanking.ConfirmDialog.ConfirmDataDialog;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.accountDetail.AccountDetailSVM;
import com.nornerix.microbanking.accountDetail.AccountDetailView;
import com.nornerix.microbanking.authPayment.PaymentAuthenticationActivity;
import com.nornerix.microbanking.balanceLimit.LimitDetails;
import com.nornerix.microbanking.bankingTab.fundTransfer.FundTransferContract;
import com.nornerix.microbanking.bankingTab.fundTransfer.FundTransferPresenter;
import com.nornerix.microbanking.bankingTab.fundTransfer.SelectBankBranchActivity;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.databinding.ActivityLoanDuePaymentBinding;
import com.nornerix.microbanking.login.verify.VerifyFragment;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.BeneficiaryDetail;
import com.nornerix.microbanking.model.BranchDetail;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.FundTransferResponse;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.profile.model.Details;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.customerInfo.CustomerLoanInfoDetails;
import com.nornerix.microbanking.utility.Constant;
import com.nornerix.microbanking.utility.CustomProgressDialogFragment;
import com.nornerix.microbanking.utility.ResponseFragment;
import com.nornerix.microbanking.utility.Utility;
import com.nornerix.microbanking.validation.ValidationDetail;
import com.nornerix.microbanking.validation.otpValidation.pojo.ReqOtpResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.parceler.Parcels;

public class LoanDuePaymentActivity extends BaseActivity implements FundTransferContract.View {
    ActivityLoanDuePaymentBinding binding;
    /**
     * Created in onCreate; setPresenter can replace it later.
     */
    private FundTransferContract.Presenter presenter;
    /**
     * Loaded from the local database in onCreate. It must be filled before setData runs, since
     * setData searches it for the loan's branch.
     */
    private List<BranchDetail> branchList;
    /**
     * Set only by the AccountDetailSVM observer; it stays null until a value is published.
     */
    private AccountDetail selectedAccount;
    private BranchDetail selectedBranch;
    private DaoSession daoSession;
    private String bankId = "";

   /**
    * Stays empty when no OTP step runs and is passed as-is to fundTransfer.
    */
   String otpReceived = "";
    /**
     * Separates the branch picker's result from the payment authentication result in
     * onActivityResult.
     */
    int branchRequestCode=505;
    /**
     * The most recently shown progress dialog, kept so hideProgress can dismiss it.
     */
    CustomProgressDialogFragment customProgressDialogFragment ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoanDuePaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        configureToolbar();

        daoSession = ((MoboScanApplication) getApplicationContext()).getDaoSession();
        presenter = new FundTransferPresenter(this, daoSession, LoanDuePaymentActivity.this);
        branchList = daoSession.getBranchDetailDao().loadAll();
        // Prefill happens only when extras exist and the "where" extra equals "loanpay", ignoring
        // case. Otherwise the form starts empty.
        if (getIntent().getExtras() != null && getIntent().getStringExtra("where").equalsIgnoreCase("loanpay")) {
            setData(Parcels.unwrap(getIntent().getExtras().getParcelable("dueLoanPaymentAmount")),
                    Parcels.unwrap(getIntent().getExtras().getParcelable("customerAccountDetailsInfo")));
        }
        configureAccountSVM();
        // Adds the fragment that displays accounts. The activity learns the chosen account only
        // through the observer registered just above.
        getSupportFragmentManager().beginTransaction().replace(R.id.accountDetailLayout, AccountDetailView.newInstance(), "")
                .commit();
        initClickListeners();
    }



    private void configureAccountSVM() {
        AccountDetailSVM svm = new ViewModelProvider(this).get(AccountDetailSVM.class);
        svm.selectedAccount.observe(this, accountDetail -> selectedAccount = accountDetail);
    }

    private void setData(CustomerLoanInfoDetails customerInfoDetails, Details customerAccountDetailsInfo) {
        // If either object is null, nothing is prefilled.
        if (customerAccountDetailsInfo != null && customerInfoDetails != null) {
            binding.etAccountHolderName.setText(customerAccountDetailsInfo.getFullName());
            binding.etAccountNumber.setText(customerInfoDetails.getAccountNumber());

            try {

                String dueFine = customerInfoDetails.getDueFine();
                String dueInterest = customerInfoDetails.getDueInterest();
                String dueInstallment = customerInfoDetails.getDueInstallment();
                // BigDecimal keeps decimal amounts exact. Empty or null parts are skipped, so fine
                // "50", interest "120.5" and instalment "1000" give 1170.5. toPlainString avoids
                // exponent notation in the field.
                BigDecimal totalAmount = BigDecimal.ZERO;

                if (!TextUtils.isEmpty(dueFine)) {
                    totalAmount = totalAmount.add(new BigDecimal(dueFine));
                }
                if (!TextUtils.isEmpty(dueInterest)) {
                    totalAmount = totalAmount.add(new BigDecimal(dueInterest));
                }
                if (!TextUtils.isEmpty(dueInstallment)) {
                    totalAmount = totalAmount.add(new BigDecimal(dueInstallment));
                }
                binding.etAmount.setText(totalAmount.toPlainString());

                // The loop does not stop at the first match, so if several branches match the
                // loan's branch id (ignoring case), the last one wins.
                for (BranchDetail branchDetail : branchList) {
                    if (customerInfoDetails.getBranchId().equalsIgnoreCase(branchDetail.getBranchCode())) {
                        selectedBranch = branchDetail;
                        binding.spinnerBankBranch.setSelection(branchList.indexOf(branchDetail));
                        binding.selectBranchTV.setText(branchDetail.getName());
                    }
                }
            } catch (Exception e) {
                // A non-numeric due value lands here before the amount is written, leaving the
                // amount and branch unset.
                e.printStackTrace();
            }
        }
    }

    private void configureToolbar() {
        setSupportActionBar(binding.toolbarTop.toolbar);
        getSupportActionBar().setTitle("Fund Transfer");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbarTop.toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
    }


    private void initClickListeners() {
        // The presenter's check gates the remote account validation; the result comes back through
        // setAccountValidation.
        binding.fundTransferButton.setOnClickListener(view -> {
            if (presenter.isValid()) {
                presenter.accountValidation(binding.etAccountNumber.getText().toString(),
                        binding.etAccountHolderName.getText().toString(),
                        "", String.valueOf(selectedBranch.getId()));
            }

        });


        binding.selectBranchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(LoanDuePaymentActivity.this,
                        SelectBankBranchActivity.class);
                // The branch list is passed to the picker as JSON; the picker's choice returns
                // under branchRequestCode.
                intent.putExtra("branchName",new Gson().toJson(branchList));
                startActivityForResult(intent,branchRequestCode);
            }
        });

    }

    @Override
    public void showSuccessMsg(FundTransferResponse fundTransferResponse) {
        // Shows the message from the transfer response in a dialog fragment.
        ResponseFragment.getInstance("Fund transfer request",
                fundTransferResponse.getMessage()).show(getSupportFragmentManager(),
                "RESPONSE");
    }



    @Override
    public void setUpAccounts(ArrayList<AccountDetail> accountDetails) {
    }

    @Override
    public void setUpBeneficiaries(ArrayList<BeneficiaryDetail> beneficiaryDetails) {

    }



    @Override
    public boolean isValid() {


        // Checks every field instead of returning early, so all errors are shown at once.
        boolean result = true;

        if (selectedAccount == null || selectedAccount.getId() == 0) {
            result = false;
            Toast.makeText(this, R.string.please_select_account, Toast
                    .LENGTH_SHORT).show();
        }
        if (binding.etAccountNumber.getText().toString().isEmpty()) {
            result = false;
            binding.tilAccount.setError(getString(R.string.please_enter_recipient_account));
        }
        if (binding.etAccountHolderName.getText().toString().isEmpty()) {
            result = false;
            binding.tilAccountHolderName.setError("Please enter recipient account name");
        } else if (binding.etAccountHolderName.getText().toString().split(" ").length == 1) {
            binding.tilAccountHolderName.setError("Please enter recipient full name");
            result = false;
        }
        if (binding.etAmount.getText().toString().isEmpty()) {
            result = false;
            binding.tilAmount.setError("Please enter amount");
        }
        if (TextUtils.isEmpty(binding.etRemarks.getText().toString())) {
            result = false;
            binding.tilRemarks.setError("Please enter remarks");
        }
        if (selectedBranch == null) {
            result = false;
            Toast.makeText(this, R.string.please_select_branch, Toast.LENGTH_SHORT).show();
        }
        return result;
    }




    @Override
    public void setAccountValidation(ValidationDetail validationDetail) {


        // Only a status of "valid" (any case) continues; any other status leaves the screen as it
        // is, without a message from here.
        if (validationDetail.getStatus().equalsIgnoreCase("valid")) {

            LinkedHashMap<String, String> datas = new LinkedHashMap<>();
            datas.put("Service Name", "Fund Transfer to Same Bank");
            datas.put("Sender Account Number", selectedAccount.getMainCode());
            datas.put("Receiver Account Number", binding.etAccountNumber.getText().toString());
            datas.put("Receiver Account Name", binding.etAccountHolderName.getText().toString());
            datas.put("Amount", binding.etAmount.getText().toString());
            datas.put("Remarks", binding.etRemarks.getText().toString());
            datas.put("message", validationDetail.getMessage() + ". Do you want to continue?");
            // The confirm message is green only when the match is above 90, so exactly 90 shows
            // red.
            if (validationDetail.getMatchPercentage() > 90) {
                datas.put("colorCode", "green");
            } else {
                datas.put("colorCode", "red");
            }


            ConfirmDataDialog confirmDataDialog = new ConfirmDataDialog(datas, "");
            confirmDataDialog.show(getSupportFragmentManager(), "");
            // Proceeding goes to an OTP request when the constant enables it; otherwise it goes
            // straight to PIN/fingerprint authentication.
            confirmDataDialog.setOnProceedListener(new ConfirmDataDialog.ProceedListener() {
                @Override
                public void onProceedClicked() {

                    if (Constant.HAS_OTP_VERIFICATION_ON_BANK_TRANSFER) {
                        // The amount is parsed to a long for the OTP check, together with the
                        // fixed type label and a zero id.
                        presenter.checkOtpVerification("Fund_Transfer", 0l,
                                Utility.parseStringToLong(binding.etAmount.getText().toString()));

                    } else {

                        showUsePinOrFingerprint();
                    }
                }
            });


        }
    }

    @Override
    public void showVerificationAndContinue(ReqOtpResponse otpResponse) {
        VerifyFragment verifyFragment = VerifyFragment.getInstance();
        // A received OTP is stored for the final transfer call before the authentication screen
        // opens. A resend repeats the OTP request only after the presenter's check passes.
        verifyFragment.onOTPListenerCallback(new VerifyFragment.OTPListener() {
            @Override
            public void onOTPReceived(String otp) {
                otpReceived = otp;
                showUsePinOrFingerprint();
            }

            @Override
            public void onResendCode() {
                if (presenter.isValid()) {
                    presenter.checkOtpVerification("Fund_Transfer", 0l,
                            Utility.parseStringToLong(binding.etAmount.getText().toString()));

                }
            }

            @Override
            public void onDismmiss() {

            }
        });
        verifyFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void showBalaceLimitDialog(LimitDetails limitDetails) {

    }

    @Override
    public void clearFields() {

    }

    @Override
    public void setPresenter(FundTransferContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress(String title, String message) {
        try {
            // Keeps the returned fragment so hideProgress can dismiss it later.
            customProgressDialogFragment = Utility.showCustomDialog(this);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void hideProgress() {
        try {
            if (customProgressDialogFragment != null) {
                // dismissAllowingStateLoss lets the dialog close even after the activity has saved
                // its state.
                customProgressDialogFragment.dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showErrorMsg(String errorCode, String errorMsg) {

        try {
            Utility.showInfoDialog(this, errorCode, errorMsg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void showSuccessSms(String message) {

        new MaterialDialog.Builder(this)
                .title("Fund Transfer request sent")
                .content("An SMS with fund transfer request has been sent. You'll soon receive an SMS informing about your transaction status.")
                .neutralText(R.string.ok)
                .show();
    }

    @Override
    public void accessTokenFailed(boolean isExpired) {
        // Only an expired token is handled. The expiry is saved in preferences, and the lock
        // screen opens, with this class's simple name, once the info dialog is dismissed.
        if (isExpired) {
            try {
                TmkSharedPreferences sharedPreferences = new TmkSharedPreferences(this);
                sharedPreferences.setTokenExpired(true);
                Utility.showInfoDialog(this, "Session Expired", "Your session has expired. Please login again to continue.")
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                dialogInterface.dismiss();
                                showLockScreen(LoanDuePaymentActivity.this.getClass().getSimpleName());

                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showUsePinOrFingerprint() {
        Intent paymentAuthIntent = new Intent(this, PaymentAuthenticationActivity.class);
        // The outcome returns to onActivityResult under PAYMENT_AUTH_CODE with the authentication
        // flag and the MPIN.
        startActivityForResult(paymentAuthIntent, Constant.PAYMENT_AUTH_CODE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode==branchRequestCode && resultCode==RESULT_OK && data!=null){

                    try {
                        // If the picker returns no "branchDetails" JSON, the earlier branch
                        // selection is kept.
                        if(data.getStringExtra("branchDetails")!=null) {
                            selectedBranch=new Gson().fromJson(data.getStringExtra("branchDetails"),BranchDetail.class);
                            binding.selectBranchTV.setText(selectedBranch.getName());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


        }else if (requestCode == Constant.PAYMENT_AUTH_CODE && resultCode == Activity.RESULT_OK &&
                data != null) {
            // A missing flag counts as not authenticated, and then no transfer is sent.
            boolean isAuthenticated = data.getBooleanExtra(Constant.isAuthenticated, false);
            if (isAuthenticated) {

                String mpin = data.getStringExtra(Constant.MPIN);


                // The destination is the branch code followed by the entered account number, so
                // branch "001" and account "12345" give "00112345". The branch id is sent as a
                // long, and the stored OTP is included.
                presenter.fundTransfer(selectedAccount.getAccountNumber(),
                        selectedBranch.getBranchCode() + binding.etAccountNumber.getText().toString(), Long.parseLong(String.valueOf(selectedBranch.getId())),
                        binding.etAccountHolderName.getText().toString(),
                        binding.etAmount.getText().toString(), mpin,
                        TextUtils.isEmpty(binding.etRemarks.getText().toString()) ? "" : binding.etRemarks.getText().toString(),
                        otpReceived);

            }

        }
    }

}
