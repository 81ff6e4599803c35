/*
 * Runs the Smart Sapati requests for the member whose token is in TmkSharedPreferences. Each
 * method shows progress, enqueues one call on the shared api and, on success, hands the parsed
 * answer to one view callback. The flow is eligibility, terms, OTP, then the application with MPIN
 * and OTP.
 */
package com.nornerix.microbanking.bankingTab.smart_sapati.mvp;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.smartSapati.SapatiEligibilityResponse;
import com.nornerix.microbanking.model.smartSapati.SapatiInfoResponse;
import com.nornerix.microbanking.model.smartSapati.SmartSapatiApplyResponse;
import com.nornerix.microbanking.network.ApiInterface;
import com.nornerix.microbanking.network.BankCallback;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.utility.Constant;
import com.nornerix.microbanking.validation.otpValidation.pojo.ReqOtpResponse;

import java.util.HashMap;
import java.util.Map;

/** Asks the bank about Smart Sapati for the signed-in member. */
public class SmartSapatiPresenter implements SmartSapatiInterface.Presenter {
    private final SmartSapatiInterface.View view;
    /**
     * Fetched once when the presenter is built and reused for every request.
     */
    private final ApiInterface api = NetworkUtil.getApiInterface();

    public SmartSapatiPresenter(SmartSapatiInterface.View view, DaoSession daoSession) {
        this.view = view;
        // Registers with the view, so the view can start calls right after construction.
        view.setPresenter(this);
    }

    private String token() {
        // Uses the application object instead of a screen context, so it needs
        // MoboScanApplication.onCreate to have run first.
        return new TmkSharedPreferences(MoboScanApplication.get()).getToken();
    }

    @Override
    public void checkEligibility() {
        view.showProgress("Please wait", "Checking your eligibility");
        api.checkSapatiEligibility(token()).enqueue(new BankCallback<SapatiEligibilityResponse>(view) {
            @Override
            protected void onSuccess(SapatiEligibilityResponse body) {
                view.onCheckEligibilityFetched(body);
            }
        });
    }

    @Override
    public void getSapatiInfo() {
        view.showProgress("Please wait", "Loading Smart Sapati terms");
        api.getSapatiInfo(token()).enqueue(new BankCallback<SapatiInfoResponse>(view) {
            @Override
            protected void onSuccess(SapatiInfoResponse body) {
                view.onSapatiInfoFetched(body);
            }
        });
    }

    @Override
    public void checkOtpVerification(String type, long accountId, long amount) {
        Map<String, String> body = new HashMap<>();
        // A null type falls back to Constant.smart_loan_otp; any other value is sent as given.
        body.put("type", type == null ? Constant.smart_loan_otp : type);
        // amount goes as decimal text, so 5000 becomes "5000".
        body.put("amount", String.valueOf(amount));
        view.showProgress("Please wait", "Requesting OTP");
        api.requestOtp(token(), body).enqueue(new BankCallback<ReqOtpResponse>(view) {
            @Override
            protected void onSuccess(ReqOtpResponse body) {
                // Always opens the OTP step, whatever the answer says about an OTP being required,
                // unlike the transfer presenter.
                view.showVerificationAndContinue(body);
            }
        });
    }

    @Override
    public void applyForSmartSapati(String mPin, String amount, String otp) {
        Map<String, String> body = new HashMap<>();
        body.put("mpin", mPin);
        body.put("amount", amount);
        body.put("otp", otp);
        view.showProgress("Please wait", "Applying for Smart Sapati");
        api.applyForSmartSapati(token(), body).enqueue(new BankCallback<SmartSapatiApplyResponse>(view) {
            @Override
            protected void onSuccess(SmartSapatiApplyResponse body) {
                view.onSmartSapatiApplied(body);
            }
        });
    }
}
