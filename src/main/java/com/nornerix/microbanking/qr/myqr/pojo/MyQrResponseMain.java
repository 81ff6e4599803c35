package com.nornerix.microbanking.qr.myqr.pojo;

/** The bank's answer for the member's own QR: the image's address under BASE_URL (a PNG or a PDF). */
public class MyQrResponseMain {
    private String qrUrl;

    /**
     * MyQrActivity passes this unchanged to FonePayQrFragment.
     */
    public String getQrUrl() {
        return qrUrl;
    }
}
