/*
 * Registers the device's message token with the bank. It posts the token in a map body, authorised
 * by the session token from preferences, and expects no response body. Neither outcome is passed
 * on: there is no callback to a view, and the call is not retried.
 */
package mobile.banking.shubhashree.firebase.instanceId;

import android.util.Log;

import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.network.BankCallback;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Sends the device's message token to the bank with the member's session; a failure is only logged. */
public class MyFirebasePresenter implements MyFirebaseContract.Presenter {
    private static final String TAG = "MyFirebasePresenter";
    /**
     * The session token is read from it on each call, so the request carries whatever token is
     * stored at that moment.
     */
    private final TmkSharedPreferences tmkSharedPreferences;

    public MyFirebasePresenter(MyFirebaseContract.View view, DaoSession daoSession, TmkSharedPreferences tmkSharedPreferences) {
        this.tmkSharedPreferences = tmkSharedPreferences;
        view.setPresenter(this);
    }

    @Override
    public void registerDeviceToken(String token) {
        Map<String, String> body = new HashMap<>();
        body.put("deviceToken", token);
        NetworkUtil.getApiInterface().registerDevice(tmkSharedPreferences.getToken(), body).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // A reply outside 2xx counts as a failure; BankCallback.errorMessage turns it into
                // text for the log.
                if (!response.isSuccessful()) {
                    Log.e(TAG, "Device token not registered: " + BankCallback.errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // Network and parsing failures end here, with the throwable logged.
                Log.e(TAG, "Device token not registered", t);
            }
        });
    }
}
