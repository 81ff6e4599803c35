package com.nornerix.microbanking.qr.qrpayment.QRDAO;

import org.parceler.Parcel;

/** The bank's answer for a scanned QPay payload: "success" with its details, or "failure" with a message. */
@Parcel
public class QPayResponse {
    String status;
    String message;
    QPayDetails details;

    /**
     * Compare with equals, not ==: it is a string read from the answer.
     */
    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public QPayDetails getDetails() {
        return details;
    }
}
