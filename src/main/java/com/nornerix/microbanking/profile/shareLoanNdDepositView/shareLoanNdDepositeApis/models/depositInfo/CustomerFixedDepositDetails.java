/*
 * A read-only record of one fixed deposit. Every value, whether date, rate or balance, is the
 * bank's text, with no parsing or arithmetic here.
 */
package com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.depositInfo;

/** One fixed deposit of the member. */
public class CustomerFixedDepositDetails {
    private String accountNumber;
    /**
     * Creation and maturity dates are kept in the text format the bank sends, so comparing them
     * requires the caller to parse them.
     */
    private String creationDateNP;
    private String maturityDateNP;
    private String product;
    private String interestRate;
    private String instFrequency;
    private String interestInTransit;
    private String balance;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getCreationDateNP() {
        return creationDateNP;
    }

    public String getMaturityDateNP() {
        return maturityDateNP;
    }

    public String getProduct() {
        return product;
    }

    public String getInterestRate() {
        return interestRate;
    }

    public String getInstFrequency() {
        return instFrequency;
    }

    public String getInterestInTransit() {
        return interestInTransit;
    }

    public String getBalance() {
        return balance;
    }
}
