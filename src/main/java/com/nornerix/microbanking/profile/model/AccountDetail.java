/*
 * A parcelable record of one of the member's accounts, with every figure held as the text the bank
 * sent; nothing is parsed or computed here.
 */
package com.nornerix.microbanking.profile.model;

import org.parceler.Parcel;

/** One of the member's accounts with its figures. */
@Parcel
public class AccountDetail {
    /**
     * Fields are package-private so the Parceler-generated code can read and write them directly,
     * without reflection.
     */
    String accountNumber;
    String mainCode;
    String accountHolderName;
    String accountType;
    String availableBalance;
    String actualBalance;
    String accruedInterest;
    String interestRate;
    String clientCode;
    String branchCode;
    String primary;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getMainCode() {
        return mainCode;
    }

    public String getAccountHolderName() {
        return accountHolderName;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public String getActualBalance() {
        return actualBalance;
    }

    public String getAccruedInterest() {
        return accruedInterest;
    }

    public String getInterestRate() {
        return interestRate;
    }

    public String getClientCode() {
        return clientCode;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public String getPrimary() {
        return primary;
    }

    /**
     * primary is the only field with a setter, so it is the one value that can change after the
     * record is built.
     */
    public void setPrimary(String primary) {
        this.primary = primary;
    }
}
