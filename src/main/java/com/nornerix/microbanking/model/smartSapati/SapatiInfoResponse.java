package com.nornerix.microbanking.model.smartSapati;

import java.util.List;

/** The bank's terms of Smart Sapati. */
public class SapatiInfoResponse {
    /**
     * Null, not empty, when the JSON has no "details" array.
     */
    private List<SapatiInfo> details;

    public List<SapatiInfo> getDetails() {
        return details;
    }
}
