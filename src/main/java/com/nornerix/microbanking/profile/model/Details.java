package com.nornerix.microbanking.profile.model;

import org.parceler.Parcel;

import java.util.ArrayList;

/** The member and their accounts, as the bank gives them at login. */
@Parcel
public class Details {
    String fullName;
    String imageUrl;
    ArrayList<AccountDetail> accountDetail;

    public String getFullName() {
        return fullName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Returns the held list itself, so changes by a caller show here.
     */
    public ArrayList<AccountDetail> getAccountDetail() {
        return accountDetail;
    }
}
