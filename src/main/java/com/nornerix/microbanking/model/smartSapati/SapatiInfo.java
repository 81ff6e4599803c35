package com.nornerix.microbanking.model.smartSapati;

/** One text (HTML) of the Smart Sapati terms. */
public class SapatiInfo {
    /**
     * Null when the JSON has no "info" key.
     */
    private String info;

    public String getInfo() {
        return info;
    }
}
