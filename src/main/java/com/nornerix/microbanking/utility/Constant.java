package com.nornerix.microbanking.utility;

public class Constant {
    /** This cooperative's id at the bank; also the key of its own QR codes. */
    public static final String CLIENT_ID = "SHUBHA7Q2K";
    public static final String BANK = "Shubhashree";
    public static final int PAYMENT_AUTH_CODE = 707;
    public static final String isAuthenticated = "isAuthenticated";
    public static final String MPIN = "mpin";
    public static final String smart_loan_otp = "Smart_Loan";
    /**
     * Not final: these two can be switched at run time, and every later reader sees the new value.
     */
    public static boolean HAS_OTP_VERIFICATION_ON_BANK_TRANSFER = true;
    public static boolean HAS_CUSTOMER_INFO = true;
}
