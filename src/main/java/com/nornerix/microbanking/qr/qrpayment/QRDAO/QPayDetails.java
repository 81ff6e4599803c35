/*
 * A parcelable description of what a scanned QPay payload pays: three flags for the kind of
 * payment, the merchant, partner image paths and a preset amount.
 */
package com.nornerix.microbanking.qr.qrpayment.QRDAO;

import org.parceler.Parcel;

import java.util.List;

/** What a QPay payload pays: the merchant, or a transfer / wallet load, and a fixed amount if any. */
@Parcel
public class QPayDetails {
    /**
     * The flags are Boolean objects and may be null; unboxing a null one in a condition throws, so
     * compare against Boolean.TRUE.
     */
    Boolean internalFundTransfer;
    Boolean bankTransfer;
    Boolean loadWallet;
    String walletType;
    String merchant_name;
    String merchant_city;
    List<String> imageUrl;
    String amount;

    public Boolean getInternalFundTransfer() {
        return internalFundTransfer;
    }

    public Boolean getBankTransfer() {
        return bankTransfer;
    }

    public Boolean getLoadWallet() {
        return loadWallet;
    }

    public String getWalletType() {
        return walletType;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public String getMerchant_city() {
        return merchant_city;
    }

    public List<String> getImageUrl() {
        return imageUrl;
    }

    public String getAmount() {
        return amount;
    }
}
