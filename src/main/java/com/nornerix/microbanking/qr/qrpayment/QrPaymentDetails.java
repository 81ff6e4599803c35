/*
 * A parcelable record of one QR payment as entered on the payment form, passed on for
 * confirmation. Only remarks, amount and merchant name have getters; the other fields are only set
 * here.
 */
package com.nornerix.microbanking.qr.qrpayment;

import org.parceler.Parcel;

import java.util.List;

/** A QR payment as filled in on the payment form, handed to the confirm screen. */
@Parcel
public class QrPaymentDetails {
    /**
     * Package-private fields let the Parceler-generated code read and write them directly.
     */
    String payload;
    List<String> imageUrl;
    String remarks;
    String amount;
    /**
     * qpay starts false, so a record that never calls setQpay counts as not QPay.
     */
    boolean qpay;
    String merchantName;
    String merchantAddress;
    String merchantEmail;
    String merchantCode;

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setImageUrl(List<String> imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setQpay(boolean qpay) {
        this.qpay = qpay;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMerchantAddress(String merchantAddress) {
        this.merchantAddress = merchantAddress;
    }

    public void setMerchantEmail(String merchantEmail) {
        this.merchantEmail = merchantEmail;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }
}
