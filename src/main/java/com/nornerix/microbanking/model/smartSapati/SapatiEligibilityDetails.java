package com.nornerix.microbanking.model.smartSapati;

import org.parceler.Parcel;

/** Whether the member is eligible, with their limit and rate, or the reason they are not. */
@Parcel
public class SapatiEligibilityDetails {
    /**
     * The names must match the bank's JSON keys, spelling included. Otherwise Gson leaves them at
     * false, 0 or null.
     */
    boolean elegible;
    long loanLimit;
    String interestRate;
    String err;

    public boolean getElegible() {
        return elegible;
    }

    public long getLoanLimit() {
        return loanLimit;
    }

    public String getInterestRate() {
        return interestRate;
    }

    public String getErr() {
        return err;
    }
}
