/*
 * A read-only record of one share account: its number, creation date and balance, all held as the
 * bank's text without parsing.
 */
package com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.shareInfo;

/** One share account of the member. */
public class ShareInfoDetails {
    private String accountNumber;
    private String creationDateNP;
    private String balance;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getCreationDateNP() {
        return creationDateNP;
    }

    public String getBalance() {
        return balance;
    }
}
