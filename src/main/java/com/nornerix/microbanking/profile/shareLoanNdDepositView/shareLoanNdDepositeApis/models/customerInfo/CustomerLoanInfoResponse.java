/*
 * Wraps the list of the member's loans in the bank's reply; the list is returned as held, not
 * copied.
 */
package com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.customerInfo;

import java.util.List;

/** The bank's answer: the member's loans. */
public class CustomerLoanInfoResponse {
    private List<CustomerLoanInfoDetails> details;

    public List<CustomerLoanInfoDetails> getDetails() {
        return details;
    }
}
