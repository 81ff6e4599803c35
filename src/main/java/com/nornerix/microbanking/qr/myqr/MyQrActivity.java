/*
 * Shows the member's own QR code. On creation it builds the QR presenter and asks for the personal
 * QR; when the answer arrives, it puts a FonePayQrFragment for its URL into the container. It also
 * handles progress, errors and session expiry for that one request. The other callbacks the QR
 * contract requires do nothing here, since this screen calls only getPersonalQr.
 */
package com.nornerix.microbanking.qr.myqr;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.balanceLimit.LimitDetails;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.WalletDetail;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.qr.myqr.pojo.MyQrResponseMain;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayPaymentResponse;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayResponse;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QRResponse;
import com.nornerix.microbanking.qr.qrpayment.mvp.QrContract;
import com.nornerix.microbanking.qr.qrpayment.mvp.QrPresenter;
import com.nornerix.microbanking.utility.CustomProgressDialogFragment;
import com.nornerix.microbanking.utility.Utility;

import java.util.ArrayList;

/** The member's own QR: asked of the bank, then shown (and shared) by {@link FonePayQrFragment}. */
public class MyQrActivity extends BaseActivity implements QrContract.View {
    /**
     * Assigned only in setPresenter, never directly in this class.
     */
    private QrContract.Presenter presenter;
    private CustomProgressDialogFragment customProgressDialogFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_qr);
        initToolbar();
        // The presenter is not kept from this expression. The next line relies on the QrPresenter
        // constructor having passed itself to setPresenter; otherwise presenter is still null
        // there.
        new QrPresenter(this, ((MoboScanApplication) getApplication()).getDaoSession(), new TmkSharedPreferences(this), this);
        presenter.getPersonalQr();
    }

    @Override
    public void showPersonalQr(MyQrResponseMain myQrResponseMain) {
        // commitAllowingStateLoss lets the fragment be placed even when the reply arrives after
        // the activity's state was saved, where commit would throw. The placement may then be lost
        // on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.myQrContainer, FonePayQrFragment.newInstance(myQrResponseMain.getQrUrl()))
                .commitAllowingStateLoss();
    }

    @Override
    public void setPresenter(QrContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("My QR");
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void initViews() {
    }

    @Override
    public void showProgress(String title, String message) {
        // Title and message are ignored; the dialog is kept so hideProgress can dismiss it.
        customProgressDialogFragment = Utility.showCustomDialog(this);
    }

    @Override
    public void hideProgress() {
        // Null until showProgress has run at least once, so a hide before any show does nothing.
        if (customProgressDialogFragment != null) {
            customProgressDialogFragment.dismissAllowingStateLoss();
        }
    }

    @Override
    public void showErrorMsg(String title, String message) {
        Utility.showInfoDialog(this, title, message);
    }

    @Override
    public void accessTokenFailed(boolean isExpired) {
        // A failure without expiry does nothing. An expiry marks the token expired, explains it in
        // a dialog, and shows the lock screen only after that dialog is closed.
        if (isExpired) {
            new TmkSharedPreferences(this).setTokenExpired(true);
            Utility.showInfoDialog(this, getString(R.string.sessionExpired), getString(R.string.sessionExpired_msg))
                    .setOnDismissListener(dialog -> showLockScreen("MyQrActivity"));
        }
    }

    @Override
    public boolean isValid() {
        // There is no form to validate here, so this always returns true.
        return true;
    }

    @Override
    public void showSuccessSms(String message) {
    }

    @Override
    public void clearFields() {
    }

    @Override
    public void onDetailsFetched(QPayResponse qPayResponse) {
    }

    @Override
    public void onPaymentSuccess(QRResponse qrResponse) {
    }

    @Override
    public void onQpayPaymentSuccess(QPayPaymentResponse qPayPaymentResponse) {
    }

    @Override
    public void onWalletListItemSuccess(ArrayList<WalletDetail> walletDetails) {
    }

    @Override
    public void setUpAccounts(ArrayList<AccountDetail> accountDetails) {
    }

    @Override
    public void showBalaceLimitDialog(LimitDetails limitDetails) {
    }
}
