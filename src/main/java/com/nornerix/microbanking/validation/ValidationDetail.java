package com.nornerix.microbanking.validation;

/** The bank's check of an account number against its holder's name. */
public class ValidationDetail {
    /**
     * Only getters: a field missing from the bank's answer stays null or 0.0.
     */
    private String status;
    private String message;
    private double matchPercentage;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public double getMatchPercentage() {
        return matchPercentage;
    }
}
