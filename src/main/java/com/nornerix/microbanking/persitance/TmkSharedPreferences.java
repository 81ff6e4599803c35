/*
 * Wraps one private SharedPreferences file holding the session token, the MPIN, the bank name,
 * cached strings and display flags. Every setter writes through apply, which updates the in-memory
 * copy at once and saves to disk in the background, so a getter called right after sees the new
 * value. Getters return a default for absent keys: an empty token, "[]" for banking services, null
 * for the other strings and false for the flag.
 */
package com.nornerix.microbanking.persitance;

import android.content.Context;
import android.content.SharedPreferences;

/** The session and the member's settings, kept in the app's shared preferences. */
public class TmkSharedPreferences {
    private static final String PREFS = "tmk_preferences";
    private final SharedPreferences preferences;

    public TmkSharedPreferences(Context context) {
        // The application context lets this wrapper outlive the activity that created it without
        // holding on to that activity.
        preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void clear() {
        // Removes every key, the token and MPIN included.
        preferences.edit().clear().apply();
    }

    public String getToken() {
        // Callers that send this as the auth token send an empty string when no session is stored.
        return preferences.getString("token", "");
    }

    public void setToken(String token) {
        preferences.edit().putString("token", token).apply();
    }

    public void setTokenExpired(boolean tokenExpired) {
        preferences.edit().putBoolean("tokenExpired", tokenExpired).apply();
    }

    public String getMpin() {
        return preferences.getString("mpin", null);
    }

    public void setMpin(String mpin) {
        preferences.edit().putString("mpin", mpin).apply();
    }

    public String getBankName() {
        return preferences.getString("bankName", null);
    }

    public void setBankName(String bankName) {
        preferences.edit().putString("bankName", bankName).apply();
    }

    public String getUserDetails() {
        return preferences.getString("userDetails", null);
    }

    public void setUserDetails(String userDetails) {
        preferences.edit().putString("userDetails", userDetails).apply();
    }

    public String getBankingServices() {
        // Defaults to "[]" rather than null, so an absent value reads as the text of an empty
        // list.
        return preferences.getString("bankingServices", "[]");
    }

    public void setBankingServices(String bankingServices) {
        preferences.edit().putString("bankingServices", bankingServices).apply();
    }

    public void setMerchantCode(String merchantCode) {
        preferences.edit().putString("merchantCode", merchantCode).apply();
    }

    public void setAccountsFirstCall(boolean accountsFirstCall) {
        preferences.edit().putBoolean("accountsFirstCall", accountsFirstCall).apply();
    }

    public boolean getIshideShowUserView() {
        return preferences.getBoolean("ishideShowUserView", false);
    }

    public void setIshideShowUserView(boolean ishideShowUserView) {
        preferences.edit().putBoolean("ishideShowUserView", ishideShowUserView).apply();
    }

    public void setAreAccountsVisible(boolean areAccountsVisible) {
        preferences.edit().putBoolean("areAccountsVisible", areAccountsVisible).apply();
    }

    public void setSMSModeActive(boolean smsModeActive) {
        preferences.edit().putBoolean("smsModeActive", smsModeActive).apply();
    }
}
