/*
 * The MVP contract for the loan, fixed deposit and share views of an account. Each presenter
 * request takes the account number and MPIN, and each result returns on the view callback of the
 * same kind.
 */
package com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.mvp;

import com.nornerix.microbanking.base.BaseView;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.customerInfo.CustomerLoanInfoResponse;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.depositInfo.CustomerFixedDepositInfoResponse;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.shareInfo.ShareInfoResponse;

/** The member's loans, fixed deposits and shares from the bank. */
public interface AccountInfoInteract {

    interface View extends BaseView<Presenter> {
        void onAccessTokenExpire(boolean isExpired);

        /**
         * Despite their get prefix, these three view methods receive results and return nothing.
         */
        void getCustomerLoanInfo(CustomerLoanInfoResponse customerLoanInfoResponse);

        void getFixedDepositDetailInfo(CustomerFixedDepositInfoResponse customerFixedDepositInfoResponse);

        void getCustomerShareInfo(ShareInfoResponse shareInfoResponse);
    }

    interface Presenter {
        /**
         * Each call only starts a request; the result arrives later on the view.
         */
        void getCustomerLoanInfo(String accountNumber, String mpin);

        void getFixedDepositDetailsInfo(String accountNumber, String mpin);

        void getCustomerShareInfo(String accountNumber, String mpin);
    }
}
