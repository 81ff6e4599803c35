/*
 * Subclasses receive only a successful body, through onSuccess; every answer first hides the
 * progress view. A 401 status is reported as an expired token, any other failing status or an
 * empty body shows the bank's message, and a network failure shows the exception's message.
 */
package com.nornerix.microbanking.network;

import com.nornerix.microbanking.base.BaseView;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The bank's answer for a presenter: progress hidden, an expired session (401) or a failure shown on the view. */
public abstract class BankCallback<T> implements Callback<T> {
    private final BaseView<?> view;

    protected BankCallback(BaseView<?> view) {
        this.view = view;
    }

    protected abstract void onSuccess(T body);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        view.hideProgress();
        // 401 is checked before success, so an expired session never falls through to the generic
        // error path.
        if (response.code() == 401) {
            view.accessTokenFailed(true);
        } else if (response.isSuccessful() && response.body() != null) {
            onSuccess(response.body());
        } else {
            view.showErrorMsg("Failed", errorMessage(response));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        view.hideProgress();
        view.showErrorMsg("Failed", t.getMessage());
    }

    /** The bank's "message" in a failure answer. */
    public static String errorMessage(Response<?> response) {
        try {
            // Any problem reading or parsing the error body, including a body with no "message"
            // field, falls back to the fixed text.
            return new JSONObject(response.errorBody().string()).getString("message");
        } catch (Exception e) {
            return "Something went wrong. Please try again.";
        }
    }
}
