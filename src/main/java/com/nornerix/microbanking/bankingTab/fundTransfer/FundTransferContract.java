/*
 * Pairs the screen and the presenter of a same-bank transfer. The view collects input and shows
 * each step's result, and the presenter sends the requests. The flow runs account check, OTP
 * check, then fundTransfer.
 */
package com.nornerix.microbanking.bankingTab.fundTransfer;

import com.nornerix.microbanking.balanceLimit.LimitDetails;
import com.nornerix.microbanking.base.BaseView;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.BeneficiaryDetail;
import com.nornerix.microbanking.model.FundTransferResponse;
import com.nornerix.microbanking.validation.ValidationDetail;
import com.nornerix.microbanking.validation.otpValidation.pojo.ReqOtpResponse;

import java.util.ArrayList;

/** A payment to an account of the same bank: check the account and name, OTP, MPIN, then transfer. */
public interface FundTransferContract {

    interface View extends BaseView<Presenter> {
        /**
         * Checks the form fields; the presenter's isValid just asks this.
         */
        boolean isValid();

        void setAccountValidation(ValidationDetail validationDetail);

        void setUpAccounts(ArrayList<AccountDetail> accountDetails);

        void setUpBeneficiaries(ArrayList<BeneficiaryDetail> beneficiaryDetails);

        void showBalaceLimitDialog(LimitDetails limitDetails);

        void showSuccessMsg(FundTransferResponse fundTransferResponse);

        void showUsePinOrFingerprint();

        /**
         * Called when the bank requires an OTP; showUsePinOrFingerprint is the branch used when it
         * does not.
         */
        void showVerificationAndContinue(ReqOtpResponse otpResponse);
    }

    interface Presenter {
        boolean isValid();

        void accountValidation(String accountNumber, String accountHolderName, String bankId, String branchId);

        void checkOtpVerification(String type, long serviceId, long amount);

        /**
         * amount travels as text here, though checkOtpVerification takes it as a long.
         */
        void fundTransfer(String fromAccount, String toAccount, long branchId, String accountHolderName, String amount,
                          String mpin, String remarks, String otp);
    }
}
