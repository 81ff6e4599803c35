package com.nornerix.microbanking.model;

/** A wallet the bank can load money into. */
public class WalletDetail {
    /**
     * Gson fills this from JSON, but only name has a getter.
     */
    private String id;
    private String name;

    public String getName() {
        return name;
    }
}
