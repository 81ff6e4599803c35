/*
 * Carries the notification screen's three requests to the bank, each authorised with the stored
 * token, and passes successful bodies to the view. The two fetch calls show progress first and go
 * through a BankCallback bound to the view. Marking notifications seen runs quietly with a plain
 * Retrofit callback. The constructor hands itself to the view, so the view has its presenter as
 * soon as this object exists.
 */
package com.nornerix.microbanking.notification.model;

import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.navigation.coopDetails.pojo.CoopDetailsResponse;
import com.nornerix.microbanking.network.BankCallback;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.notification.pojo.NotificationResponseDetail;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationPresenter implements NotificationContract.Presenter {
    private final NotificationContract.View view;
    private final TmkSharedPreferences preferences;

    public NotificationPresenter(NotificationContract.View view, DaoSession daoSession, TmkSharedPreferences preferences) {
        this.view = view;
        this.preferences = preferences;
        view.setPresenter(this);
    }

    @Override
    public void getNotifications() {
        view.showProgress("Notifications", "Please wait...");
        // Sends an empty map as the request body; the token is an empty string when none is
        // stored.
        NetworkUtil.getApiInterface().getNotifications(preferences.getToken(), new HashMap<>())
                .enqueue(new BankCallback<List<NotificationResponseDetail>>(view) {
                    @Override
                    protected void onSuccess(List<NotificationResponseDetail> body) {
                        view.setupNotificationSuccess(body);
                    }
                });
    }

    /** In the background of the notifications call: its progress is not this call's to hide. */
    @Override
    public void setNotificationSeen(String notificationSeenTime) {
        Map<String, String> body = new HashMap<>();
        // The request body is a single seenTime entry holding the time string as given.
        body.put("seenTime", notificationSeenTime);
        NetworkUtil.getApiInterface().setNotificationSeen(preferences.getToken(), body)
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        // Non-2xx responses and network failures (the empty onFailure below) leave
                        // the view untouched, with no error shown.
                        if (response.isSuccessful()) {
                            view.setNotificationSeenSuccess(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                    }
                });
    }

    @Override
    public void getNoticeDetails() {
        view.showProgress("Notices", "Please wait...");
        // Same request shape as getNotifications: the token plus an empty body.
        NetworkUtil.getApiInterface().getCoopDetails(preferences.getToken(), new HashMap<>())
                .enqueue(new BankCallback<CoopDetailsResponse>(view) {
                    @Override
                    protected void onSuccess(CoopDetailsResponse body) {
                        view.setNoticeDetailSuccess(body);
                    }
                });
    }
}
