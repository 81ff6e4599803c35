package com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.shareInfo;

import java.util.List;

/** The bank's answer: the member's share accounts. */
public class ShareInfoResponse {
    private List<ShareInfoDetails> details;

    /**
     * The held list, not a copy; nothing here assigns it.
     */
    public List<ShareInfoDetails> getDetails() {
        return details;
    }
}
