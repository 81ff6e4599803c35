package com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.depositInfo;

import java.util.List;

/** The bank's answer: the member's fixed deposits. */
public class CustomerFixedDepositInfoResponse {
    private List<CustomerFixedDepositDetails> details;

    /**
     * The held list, not a copy; nothing here assigns it.
     */
    public List<CustomerFixedDepositDetails> getDetails() {
        return details;
    }
}
