package com.nornerix.microbanking.main.home.model;

/** A banking service the bank offers (its type, status and icon). */
public class BankingService {
    /**
     * Saved with the rest of bankingServices as one JSON string at login.
     */
    private String type;
    private String status;
    private String imageUrl;

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
