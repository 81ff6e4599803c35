/*
 * Turns the QR screens' requests into bank calls. Each public method shows progress on the view,
 * sends the member's session token with an asynchronous call and passes the parsed answer to the
 * view's matching callback. The constructor registers the presenter with the view, so the view can
 * call in from then on. Answers arrive through BankCallback subclasses that are given the view,
 * and only the success path is written here.
 */
package com.nornerix.microbanking.qr.qrpayment.mvp;

import android.content.Context;

import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.WalletDetail;
import com.nornerix.microbanking.network.BankCallback;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.qr.myqr.pojo.MyQrResponseMain;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Asks the bank about scanned QR payloads, wallets and the member's own QR. */
public class QrPresenter implements QrContract.Presenter {
    private final QrContract.View view;
    private final Context context;

    public QrPresenter(QrContract.View view, DaoSession daoSession, TmkSharedPreferences preferences, Context context) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }

    /**
     * Reads the session token from preferences on every request, so a token stored after
     * construction is the one that gets sent.
     */
    private String token() {
        return new TmkSharedPreferences(context).getToken();
    }

    @Override
    public boolean isValid() {
        return view.isValid();
    }

    @Override
    public void getPaymentDetails(String contentType, String payload) {
        view.showProgress("Please wait", "Fetching the payment details");
        Map<String, String> body = new HashMap<>();
        // The scanned text goes in the request body under "payload"; contentType is passed to the
        // call next to the token.
        body.put("payload", payload);
        NetworkUtil.getApiInterface().getQPayDetails(token(), contentType, body).enqueue(new BankCallback<QPayResponse>(view) {
            @Override
            protected void onSuccess(QPayResponse response) {
                view.onDetailsFetched(response);
            }
        });
    }

    @Override
    public void getWalletList() {
        view.showProgress("Please wait", "Fetching the wallets");
        NetworkUtil.getApiInterface().getWalletList(token()).enqueue(new BankCallback<ArrayList<WalletDetail>>(view) {
            @Override
            protected void onSuccess(ArrayList<WalletDetail> wallets) {
                view.onWalletListItemSuccess(wallets);
            }
        });
    }

    @Override
    public void getPersonalQr() {
        view.showProgress("Please wait", "Fetching your QR");
        NetworkUtil.getApiInterface().getPersonalQr(token()).enqueue(new BankCallback<MyQrResponseMain>(view) {
            @Override
            protected void onSuccess(MyQrResponseMain response) {
                view.showPersonalQr(response);
            }
        });
    }
}
