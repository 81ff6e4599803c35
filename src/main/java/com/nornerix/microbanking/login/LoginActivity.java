/*
 * Collects a mobile number and MPIN and posts them to the bank's login endpoint. On a successful
 * answer with a body, it stores the session and then opens MainActivity. login builds the request
 * and handles the reply asynchronously. saveSession writes the token, the MPIN and JSON copies of
 * the member's details and services into TmkSharedPreferences, and replaces the branch, category
 * and account tables with the lists from the response. The session must be saved before
 * MainActivity starts, because its onCreate reads the user details back from those preferences.
 */
package com.nornerix.microbanking.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.network.BankCallback;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.utility.Utility;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Mobile number and MPIN, checked by the bank; the session it answers is stored for the other screens. */
public class LoginActivity extends AppCompatActivity {
    EditText etMobileNumber, etMpin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etMobileNumber = findViewById(R.id.etMobileNumber);
        etMpin = findViewById(R.id.etMpin);
        Button btnLogin = findViewById(R.id.btnLogin);
        btnLogin.setOnClickListener(view -> login());
    }

    private void login() {
        // The MPIN is read once here, so the value sent is the same one saveSession later stores,
        // even if the field is edited while the call is in flight.
        String mpin = etMpin.getText().toString();
        Map<String, String> body = new HashMap<>();
        body.put("mobileNumber", etMobileNumber.getText().toString());
        body.put("mpin", mpin);
        NetworkUtil.getApiInterface().login(body).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // A 2xx status with an empty body counts as a failure and shows the error text
                // that BankCallback extracts from the response.
                if (response.isSuccessful() && response.body() != null) {
                    saveSession(response.body(), mpin);
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    // finish removes the login screen, so Back from MainActivity does not return
                    // here.
                    finish();
                } else {
                    Utility.showInfoDialog(LoginActivity.this, "Login failed", BankCallback.errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // Reached on transport or parsing errors, where there is no response to read, so
                // the throwable's message is shown instead.
                Utility.showInfoDialog(LoginActivity.this, "Login failed", t.getMessage());
            }
        });
    }

    private void saveSession(LoginResponse loginResponse, String mpin) {
        Gson gson = new Gson();
        TmkSharedPreferences preferences = new TmkSharedPreferences(this);
        preferences.setToken(loginResponse.getToken());
        // A freshly issued token is marked not expired, which clears any earlier expiry flag.
        preferences.setTokenExpired(false);
        preferences.setMpin(mpin);
        preferences.setBankName(loginResponse.getBankName());
        preferences.setUserDetails(gson.toJson(loginResponse.getDetails()));
        preferences.setBankingServices(gson.toJson(loginResponse.getBankingServices()));

        DaoSession daoSession = ((MoboScanApplication) getApplication()).getDaoSession();
        // Each table is emptied before its insert, so local data matches only this login's answer;
        // insertInTx writes the whole list in one transaction.
        daoSession.getBranchDetailDao().deleteAll();
        daoSession.getBranchDetailDao().insertInTx(loginResponse.getBranches());
        daoSession.getCategoryDao().deleteAll();
        daoSession.getCategoryDao().insertInTx(loginResponse.getCategories());
        daoSession.getAccountDetailDao().deleteAll();
        daoSession.getAccountDetailDao().insertInTx(loginResponse.getAccounts());
    }
}
