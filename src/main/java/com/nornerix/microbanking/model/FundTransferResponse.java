package com.nornerix.microbanking.model;

/** The bank's answer to a payment. */
public class FundTransferResponse {
    /**
     * Filled by Gson from the JSON "message" key. It is null when the answer has none.
     */
    private String message;

    public String getMessage() {
        return message;
    }
}
