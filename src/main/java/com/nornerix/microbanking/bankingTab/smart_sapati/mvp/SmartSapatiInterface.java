/*
 * Declares the Smart Sapati screen and its presenter. The presenter starts the eligibility, terms,
 * OTP and application requests, and the view gets each answer through its own callback.
 */
package com.nornerix.microbanking.bankingTab.smart_sapati.mvp;

import com.nornerix.microbanking.base.BaseView;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.FundTransferResponse;
import com.nornerix.microbanking.model.SmartSapatiDueResponse;
import com.nornerix.microbanking.model.smartSapati.SapatiEligibilityResponse;
import com.nornerix.microbanking.model.smartSapati.SapatiInfoResponse;
import com.nornerix.microbanking.model.smartSapati.SmartSapatiApplyResponse;
import com.nornerix.microbanking.validation.ValidationDetail;
import com.nornerix.microbanking.validation.otpValidation.pojo.ReqOtpResponse;

import java.util.ArrayList;

/** Smart Sapati: eligibility, terms and applying. */
public interface SmartSapatiInterface {

    /**
     * Adds to BaseView's common callbacks the answer of each Smart Sapati step.
     */
    interface View extends BaseView<Presenter> {
        void setAccountValidation(ValidationDetail validationDetail);

        void setUpAccounts(ArrayList<AccountDetail> arrayList);

        void showVerificationAndContinue(ReqOtpResponse reqOtpResponse);

        void onSapatiInfoFetched(SapatiInfoResponse sapatiInfoResponse);

        void onGetPreviousLoanFailed(String error);

        void onCheckEligibilityFetched(SapatiEligibilityResponse sapatiEligibilityResponse);

        void onSmartSapatiApplied(SmartSapatiApplyResponse smartSapatiApplyResponse);

        void onSmartSapatiDueFetched(SmartSapatiDueResponse smartSapatiDueResponse);

        void showSuccessMsg(FundTransferResponse fundTransferResponse);
    }

    interface Presenter {
        void checkEligibility();

        void getSapatiInfo();

        /**
         * type may be null; the presenter then asks for the Smart Sapati OTP type.
         */
        void checkOtpVerification(String type, long accountId, long amount);

        /**
         * amount is text, otp is the code from the OTP step and mPin is the member's MPIN.
         */
        void applyForSmartSapati(String mPin, String amount, String otp);
    }
}
