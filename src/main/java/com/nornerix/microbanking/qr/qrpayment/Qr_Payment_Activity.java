/*
 * Shows a payment screen for a merchant identified by a scanned QR code, and hands the entered
 * details to ConfirmQrPayActivity. onCreate reads the launching intent: a parceled QPayResponse
 * fills the merchant name, city, logos and an optional fixed amount. A raw "contents" string is
 * tried as AES-encrypted JSON, and if it cannot be decrypted it is passed to the presenter as-is.
 * An embedded AccountDetailView shares AccountDetailSVM with this activity, which copies the
 * chosen account into selectedAccount. The proceed button requires remarks and a true
 * presenter.isValid() before it bundles payload, amount, remarks, merchant fields and account for
 * the confirm screen.
 */
package com.nornerix.microbanking.qr.qrpayment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.accountDetail.AccountDetailSVM;
import com.nornerix.microbanking.accountDetail.AccountDetailView;
import com.nornerix.microbanking.balanceLimit.LimitDetails;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.WalletDetail;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.qr.myqr.pojo.MyQrResponseMain;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayPaymentResponse;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayResponse;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QRResponse;
import com.nornerix.microbanking.qr.qrpayment.mvp.QrContract;
import com.nornerix.microbanking.qr.qrpayment.mvp.QrPresenter;
import com.nornerix.microbanking.utility.Constant;
import com.nornerix.microbanking.utility.CustomProgressDialogFragment;
import com.nornerix.microbanking.utility.Utility;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import org.parceler.Parcels;

public class Qr_Payment_Activity extends BaseActivity implements QrContract.View {
    private ImageView merchantImage;
    private EditText etAmount;
    private EditText etRemarks;
    private AppCompatButton button;
    private QrContract.Presenter presenter;
    /**
     * Starts empty and is set only by getDatafromQR, so QPay or presenter-resolved payments
     * forward an empty merchant code.
     */
    private String code = "";
    private String mobileNumber;
    private String email;
    private Toolbar toolbar;
    private String name;
    private String amount;
    private String remarks;
    private CustomProgressDialogFragment customProgressDialogFragment;
    private ConstraintLayout rootLayout;
    private DaoSession daoSession;
    private TmkSharedPreferences preferences;
    private List<String> imageUrl = new LinkedList<>();
    private AccountDetail selectedAccount;
    private RecyclerView recyclerView;
    private QrMerchantListAdapter qrMerchantListAdapter;
    private TextInputLayout tilAmount;
    private TextView merchant_name;
    private TextView merchant_number;
    private TextView merchant_email;
    /**
     * Read from the "isQPay" extra with a default of false, and passed through to the confirm
     * screen unchanged.
     */
    private boolean isQPay = false;
    /**
     * Holds the "payload" extra, but is overwritten with the raw scanned string whenever a
     * "contents" extra is present.
     */
    private String payload = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_payment);
        initializeViews();
        initListeners();
        // The cast requires the application object to be MoboScanApplication, otherwise a
        // ClassCastException ends onCreate.
        daoSession = ((MoboScanApplication) getApplicationContext()).getDaoSession();
        preferences = new TmkSharedPreferences(this);
        // The presenter and preferences must exist before the intent is processed, because
        // getQrImageScannResult and getDatafromQR use both.
        presenter = new QrPresenter(this, daoSession, preferences, getApplicationContext());
        // The adapter is created here, before the intent is read, since updateMerchantList below
        // depends on it.
        configureMerchantListView();
        if (getIntent().getExtras() != null) {
            payload = getIntent().getStringExtra("payload");
            isQPay = getIntent().getBooleanExtra("isQPay", false);
            QPayResponse qPayResponse = Parcels.unwrap(getIntent().getParcelableExtra("qPayResponse"));
            if (qPayResponse != null) {
                name = qPayResponse.getDetails().getMerchant_name();
                // The merchant city is kept in mobileNumber, so it is later sent to the confirm
                // screen as the merchant address.
                mobileNumber = qPayResponse.getDetails().getMerchant_city();
                merchant_name.setText(qPayResponse.getDetails().getMerchant_name());
                merchant_number.setText(qPayResponse.getDetails().getMerchant_city());
                if (qPayResponse.getDetails().getImageUrl() != null) {
                    imageUrl.clear();
                    imageUrl.addAll(qPayResponse.getDetails().getImageUrl());
                    updateMerchantList(imageUrl);
                }
                // A QR-supplied amount is written into the field and the field is disabled, so the
                // click handler later reads back this same value.
                if (qPayResponse.getDetails().getAmount() != null) {
                    etAmount.setText(qPayResponse.getDetails().getAmount());
                    amount = qPayResponse.getDetails().getAmount();
                    etAmount.setClickable(false);
                    etAmount.setEnabled(false);
                }
            }
            String result = getIntent().getStringExtra("contents");

            if (result != null) {
                getQrImageScannResult(result);
            }
        }

        // The observer is registered after intent handling, and selectedAccount stays null until
        // the shared view model emits an account.
        configureAccountSVM();
        FragmentManager fm = getSupportFragmentManager();
        AccountDetailView accountDetailView = AccountDetailView.newInstance();
        // replace() swaps out any fragment already in the container, for example one restored
        // after recreation, rather than stacking a second one.
        fm.beginTransaction()
                .replace(R.id.accountDetailLayout, accountDetailView, "")
                .commit();
    }

    private void initializeViews() {
        merchant_name = findViewById(R.id.merchant_name);
        merchant_number = findViewById(R.id.merchant_number);
        merchant_email = findViewById(R.id.merchant_email);
        merchantImage = findViewById(R.id.image_providers);
        etAmount = findViewById(R.id.etAmount);
        etRemarks = findViewById(R.id.etremarks);
        button = findViewById(R.id.asProceedBtn);
        recyclerView = findViewById(R.id.recycler_qr_partners);
        tilAmount = findViewById(R.id.tilAmount);
        rootLayout = findViewById(R.id.rootLayout);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("QR Payment");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void initListeners() {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Amount is re-read from the field on every click, so an edited amount replaces
                // whatever onCreate stored.
                amount = etAmount.getText().toString();
                remarks = etRemarks.getText().toString();
                // The remarks check runs first, so account and amount errors only appear once
                // remarks are filled in.
                if (remarks.isEmpty()) {
                    etRemarks.setError("This field should not be empty");
                } else {
                    if (presenter.isValid()) {
                        Intent intent = new Intent(Qr_Payment_Activity.this, ConfirmQrPayActivity.class);
                        QrPaymentDetails paymentDetails = new QrPaymentDetails();
                        paymentDetails.setPayload(payload);
                        paymentDetails.setImageUrl(imageUrl);
                        paymentDetails.setRemarks(remarks);
                        paymentDetails.setAmount(amount);
                        paymentDetails.setQpay(isQPay);
                        paymentDetails.setMerchantName(name);
                        paymentDetails.setMerchantAddress(mobileNumber);
                        paymentDetails.setMerchantEmail(email);
                        paymentDetails.setMerchantCode(code);
                        Bundle bundle = new Bundle();
                        // Parceler wraps both objects so they can travel in the Bundle; the
                        // confirm screen must unwrap them under these two keys.
                        bundle.putParcelable("qrDetails", Parcels.wrap(paymentDetails));
                        bundle.putParcelable("account", Parcels.wrap(selectedAccount));
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            }
        });
    }


    private void configureAccountSVM() {

        AccountDetailSVM accountDetailSVM = new ViewModelProvider(this).get(AccountDetailSVM.class);
        // Observing with this activity as owner stops updates after destruction and delivers the
        // current account again on each start.
        accountDetailSVM.selectedAccount.observe(this, new Observer<AccountDetail>() {
            @Override
            public void onChanged(AccountDetail accountDetail) {
                selectedAccount = accountDetail;
            }
        });

    }

    private void configureMerchantListView() {
        // Merchant logos are always shown as a horizontal list, and the single-image view is
        // hidden.
        recyclerView.setVisibility(View.VISIBLE);
        merchantImage.setVisibility(View.GONE);
        qrMerchantListAdapter = new QrMerchantListAdapter(this.getApplicationContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(qrMerchantListAdapter);
    }

    private void updateMerchantList(List<String> imageUrl) {
        qrMerchantListAdapter.updateImageData(imageUrl);
    }

    private void getQrImageScannResult(String result) {

        if (result != null) {
            payload = result;
            // decrypt returns null for any failure, including text that is not Base64 AES
            // ciphertext, and that null selects the server lookup below.
            String decryptedData = decrypt(result, Constant.CLIENT_ID);
            if (decryptedData != null) {
                getDatafromQR(decryptedData);
            } else {
                // The undecrypted string is sent with content type "application/json", so the
                // presenter resolves it remotely.
                presenter.getPaymentDetails("application/json", result);
            }
        }

    }

    /**
     * Expects JSON with all four keys name, code, mobileNumber and email; a missing key makes
     * getString throw, which shows a toast and closes the screen.
     */
    private void getDatafromQR(String decryptedData) {

        try {
            JSONObject jsonObject = new JSONObject(decryptedData);
            name = jsonObject.getString("name");
            code = jsonObject.getString("code");
            mobileNumber = jsonObject.getString("mobileNumber");
            email = jsonObject.getString("email");
            merchant_name.setText(name);
            merchant_number.setText(mobileNumber);
            merchant_email.setText(email);
            // The merchant code is persisted in preferences as well as kept in the field, so other
            // screens can read it.
            preferences.setMerchantCode(code);

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.unable_to_read_qr_code, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * Builds a 16-character key by doubling the given key and cutting it; for a 10-character key
     * the 20-character doubled string keeps its first 16 characters, and ASCII text gives 16 bytes
     * for AES-128. A key shorter than eight characters makes substring throw, which is caught, so
     * null is returned.
     */
    public String decrypt(String encrypted, String key) {
        String result = null;
        try {
            String keyString = key + key;
            keyString = keyString.substring(0, 16);
            IvParameterSpec iv = null;
            SecretKeySpec skeySpec = null;
            // Below KITKAT both specs stay null, so cipher.init throws, the catch runs and the
            // method returns null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // The IV is built from the same 16-character string as the key.
                iv = new IvParameterSpec(keyString.getBytes(StandardCharsets.UTF_8));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                skeySpec = new SecretKeySpec(keyString.getBytes(StandardCharsets.UTF_8), "AES");
            }

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            // The decrypted bytes are turned into text with the platform default charset, not the
            // UTF-8 used for the key.
            result = new String(cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT)));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public boolean isValid() {
        // Every check runs without returning early, so all applicable errors are shown together.
        boolean status = true;
        if (selectedAccount == null) {
            showSnackBarMsg(getString(R.string.please_select_account));
            status = false;
        }
        if (etAmount.getText().toString().isEmpty()) {
            tilAmount.setError(getString(R.string.please_enter_amount));
            status = false;
        }
        // An account whose mode equals "loan" in any letter case, such as "LOAN", is refused even
        // when amount and account are otherwise present.
        if (selectedAccount != null && selectedAccount.getAccountMode() != null && selectedAccount.getAccountMode().equalsIgnoreCase("loan")) {
            Toast.makeText(this, R.string.un_available_for_loan_account, Toast.LENGTH_LONG).show();
            status = false;
        }
        return status;
    }

    private void showSnackBarMsg(String message) {
        Snackbar.make(rootLayout, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void setPresenter(QrContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress(String title, String msg) {
        // A failure while showing the dialog is only logged, leaving customProgressDialogFragment
        // at its previous value.
        try {
            customProgressDialogFragment = Utility.showCustomDialog(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPaymentSuccess(QRResponse acceptResponse) {

    }

    @Override
    public void onDetailsFetched(QPayResponse qPayResponse) {

    }
    @Override
    public void onQpayPaymentSuccess(QPayPaymentResponse qPayResponse) {

    }
    @Override
    public void hideProgress() {
        // The null check covers hideProgress being called when showProgress never stored a dialog.
        if (customProgressDialogFragment != null) {
            // State-loss-tolerant dismissal avoids an exception if this is called after the
            // activity has saved its state.
            customProgressDialogFragment.dismissAllowingStateLoss();
        }
    }

    @Override
    public void showErrorMsg(String title, String message) {

        try {
            Utility.showInfoDialog(this, title, message);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSuccessSms(String message) {

    }


    @Override
    public void accessTokenFailed(boolean isExpired) {

        // When the token is not expired this callback does nothing.
        if (isExpired) {
            // The expired flag is written through a fresh preferences instance before the dialog
            // is shown.
            new TmkSharedPreferences(this).setTokenExpired(true);
            Utility.showInfoDialog(this, getString(R.string.sessionExpired), getString(R.string.sessionExpired_msg))
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    try {
                        dialog.dismiss();

                        // The lock screen is opened only after the user dismisses the
                        // session-expired dialog, and receives "Qr_Payment_Activity" as the
                        // calling screen name.
                        showLockScreen(Qr_Payment_Activity.this.getClass().getSimpleName());

                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void onWalletListItemSuccess(ArrayList<WalletDetail> lists) {

    }

    @Override
    public void setUpAccounts(ArrayList<AccountDetail> lists) {

    }

    @Override
    public void showBalaceLimitDialog(LimitDetails details) {

    }

    @Override
    public void showPersonalQr(MyQrResponseMain main) {

    }

    @Override
    public void clearFields() {

    }
}
