package com.nornerix.microbanking.validation.otpValidation.pojo;

/** The bank's answer to an OTP request: whether the payment needs an OTP (then sent by SMS). */
public class ReqOtpResponse {
    /**
     * A field missing from the answer stays false, so no OTP is asked for.
     */
    private boolean otpRequired;

    public boolean isOtpRequired() {
        return otpRequired;
    }
}
