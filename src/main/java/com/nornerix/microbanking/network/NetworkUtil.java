/*
 * Builds the Retrofit client for ApiInterface, reading and writing JSON with Gson.
 */
package com.nornerix.microbanking.network;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkUtil {
    /** The bank's address: the "bank.url" system property, else the bank on this machine. */
    public static String BASE_URL = System.getProperty("bank.url", "http://localhost:8080/");

    public static ApiInterface getApiInterface() {
        // Each call builds a new client; callbacks are posted to the main looper, so BankCallback
        // can touch views directly.
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ApiInterface.class);
    }
}
