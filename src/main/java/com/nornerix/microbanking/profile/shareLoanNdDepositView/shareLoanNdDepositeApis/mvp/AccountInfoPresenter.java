/*
 * Sends the loan, fixed deposit or share request for one account and hands the bank's reply to the
 * view. Each request carries the stored token and a body with the account number and MPIN, built
 * by body(), which also puts the progress dialog on screen. Replies go through a BankCallback
 * bound to the view, whose success path calls the view method of the same kind.
 */
package com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.mvp;

import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.network.BankCallback;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.customerInfo.CustomerLoanInfoResponse;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.depositInfo.CustomerFixedDepositInfoResponse;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.shareInfo.ShareInfoResponse;

import java.util.HashMap;
import java.util.Map;

/** Asks the bank for the member's loans, fixed deposits and shares of an account, with the MPIN. */
public class AccountInfoPresenter implements AccountInfoInteract.Presenter {
    private final TmkSharedPreferences preferences;
    private final AccountInfoInteract.View view;

    public AccountInfoPresenter(DaoSession daoSession, TmkSharedPreferences preferences, AccountInfoInteract.View view) {
        this.preferences = preferences;
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * Also shows progress before returning. Each public method calls it once, inside the request
     * call, so the dialog appears just before that request is queued.
     */
    private Map<String, String> body(String accountNumber, String mpin) {
        view.showProgress("Please wait", "Loading...");
        Map<String, String> body = new HashMap<>();
        body.put("accountNumber", accountNumber);
        // The MPIN goes into the request body as given; the presenter neither checks nor stores
        // it.
        body.put("mpin", mpin);
        return body;
    }

    @Override
    public void getCustomerLoanInfo(String accountNumber, String mpin) {
        // The token is read at each request, so a token saved after login is used without
        // rebuilding the presenter.
        NetworkUtil.getApiInterface().getCustomerLoanInfo(preferences.getToken(), body(accountNumber, mpin))
                .enqueue(new BankCallback<CustomerLoanInfoResponse>(view) {
                    @Override
                    protected void onSuccess(CustomerLoanInfoResponse body) {
                        view.getCustomerLoanInfo(body);
                    }
                });
    }

    @Override
    public void getFixedDepositDetailsInfo(String accountNumber, String mpin) {
        // Same flow as the loan request; only the endpoint and reply type differ.
        NetworkUtil.getApiInterface().getFixedDepositDetailsInfo(preferences.getToken(), body(accountNumber, mpin))
                .enqueue(new BankCallback<CustomerFixedDepositInfoResponse>(view) {
                    @Override
                    protected void onSuccess(CustomerFixedDepositInfoResponse body) {
                        view.getFixedDepositDetailInfo(body);
                    }
                });
    }

    @Override
    public void getCustomerShareInfo(String accountNumber, String mpin) {
        NetworkUtil.getApiInterface().getCustomerShareInfo(preferences.getToken(), body(accountNumber, mpin))
                .enqueue(new BankCallback<ShareInfoResponse>(view) {
                    @Override
                    protected void onSuccess(ShareInfoResponse body) {
                        view.getCustomerShareInfo(body);
                    }
                });
    }
}
