package com.nornerix.microbanking.model.smartSapati;

import org.parceler.Parcel;

/** The bank's answer to whether the member may request a Smart Sapati loan. */
@Parcel
public class SapatiEligibilityResponse {
    String message;
    /**
     * Null when the JSON has no "details" object. Check it before reading eligibility.
     */
    SapatiEligibilityDetails details;

    public SapatiEligibilityDetails getDetails() {
        return details;
    }
}
