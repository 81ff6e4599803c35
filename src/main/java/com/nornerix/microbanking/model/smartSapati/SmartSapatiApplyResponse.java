package com.nornerix.microbanking.model.smartSapati;

/** The bank's answer to a Smart Sapati application. */
public class SmartSapatiApplyResponse {
    /**
     * Filled from the JSON "message" key, and null if absent.
     */
    private String message;

    public String getMessage() {
        return message;
    }
}
