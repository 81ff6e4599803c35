/*
 * Sends the three requests of a same-bank transfer and routes each answer to the view. Every call
 * shows progress, builds a form body and adds the token, read fresh from TmkSharedPreferences. It
 * then enqueues the call with a BankCallback bound to the view, and that callback's onSuccess
 * hands the parsed body to one view method. Before sending, the branch id is turned into a branch
 * code from the local database.
 */
package com.nornerix.microbanking.bankingTab.fundTransfer;

import android.content.Context;

import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.FundTransferResponse;
import com.nornerix.microbanking.network.BankCallback;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.validation.ValidationDetail;
import com.nornerix.microbanking.validation.otpValidation.pojo.ReqOtpResponse;

import java.util.HashMap;
import java.util.Map;

/** Asks the bank to check the receiving account, whether an OTP is needed, and to transfer. */
public class FundTransferPresenter implements FundTransferContract.Presenter {
    private final FundTransferContract.View view;
    private final DaoSession daoSession;
    private final Context context;

    public FundTransferPresenter(FundTransferContract.View view, DaoSession daoSession, Context context) {
        this.view = view;
        this.daoSession = daoSession;
        this.context = context;
        // Registers itself with the view during construction, so the view has its presenter as
        // soon as this object exists.
        view.setPresenter(this);
    }

    @Override
    public boolean isValid() {
        return view.isValid();
    }

    @Override
    public void accountValidation(String accountNumber, String accountHolderName, String bankId, String branchId) {
        Map<String, String> body = new HashMap<>();
        body.put("accountNumber", accountNumber);
        body.put("accountHolderName", accountHolderName);
        // branchId arrives as text and must be a decimal number: "12" becomes 12, then the code of
        // branch row 12. Text that is not a number throws NumberFormatException.
        body.put("branchCode", branchCode(Long.parseLong(branchId)));
        view.showProgress("Please wait", "Checking the account");
        NetworkUtil.getApiInterface().accountValidation(token(), body).enqueue(new BankCallback<ValidationDetail>(view) {
            @Override
            protected void onSuccess(ValidationDetail validationDetail) {
                view.setAccountValidation(validationDetail);
            }
        });
    }

    @Override
    public void checkOtpVerification(String type, long serviceId, long amount) {
        Map<String, String> body = new HashMap<>();
        body.put("type", type);
        body.put("amount", String.valueOf(amount));
        view.showProgress("Please wait", "Checking the payment");
        NetworkUtil.getApiInterface().requestOtp(token(), body).enqueue(new BankCallback<ReqOtpResponse>(view) {
            @Override
            protected void onSuccess(ReqOtpResponse otpResponse) {
                // Exactly one view method runs: the OTP screen when the bank requires an OTP,
                // otherwise the MPIN or fingerprint step.
                if (otpResponse.isOtpRequired()) {
                    view.showVerificationAndContinue(otpResponse);
                } else {
                    view.showUsePinOrFingerprint();
                }
            }
        });
    }

    @Override
    public void fundTransfer(String fromAccount, String toAccount, long branchId, String accountHolderName, String amount,
                             String mpin, String remarks, String otp) {
        Map<String, String> body = new HashMap<>();
        body.put("fromAccount", fromAccount);
        body.put("toAccount", toAccount);
        body.put("branchCode", branchCode(branchId));
        body.put("accountHolderName", accountHolderName);
        body.put("amount", amount);
        body.put("mpin", mpin);
        body.put("remarks", remarks);
        // otp is sent even when no OTP was asked for, carrying whatever the caller passed.
        body.put("otp", otp);
        view.showProgress("Please wait", "Transferring");
        NetworkUtil.getApiInterface().fundTransfer(token(), body).enqueue(new BankCallback<FundTransferResponse>(view) {
            @Override
            protected void onSuccess(FundTransferResponse fundTransferResponse) {
                view.showSuccessMsg(fundTransferResponse);
            }
        });
    }

    private String branchCode(long branchId) {
        // Needs a BranchDetail row with this id stored locally; load returns null when there is
        // none, and getBranchCode then throws.
        return daoSession.getBranchDetailDao().load(branchId).getBranchCode();
    }

    private String token() {
        // Read on every request, so the next call uses a token saved after login or a refresh.
        return new TmkSharedPreferences(context).getToken();
    }
}
