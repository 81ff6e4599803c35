/*
 * Scans a QR code either live from the camera, as one decode at a time on a DecoratedBarcodeView,
 * or from a gallery image that is cropped with UCrop and decoded with ML Kit; both paths end in
 * processQrResult. That method tries to AES-decrypt the text with a key built from
 * Constant.CLIENT_ID. If that works, the raw text goes to Qr_Payment_Activity and this screen
 * closes. Otherwise the text goes to presenter.getPaymentDetails, and the reply comes back through
 * the QrContract.View callbacks. onDetailsFetched then routes to fund transfer, ConnectIPS, wallet
 * loading (via a second presenter call) or the generic payment screen.
 */
package com.nornerix.microbanking.qr.qrpayment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.balanceLimit.LimitDetails;
import com.nornerix.microbanking.bankingTab.fundTransfer.FundTransferActivity;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.connectIps.ConnectIPSActivity;
import com.nornerix.microbanking.loadWallets.loadtoesewa.LoadToEsewaActivity;
import com.nornerix.microbanking.main.home.model.BankingService;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.WalletDetail;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.qr.myqr.MyQrActivity;
import com.nornerix.microbanking.qr.myqr.pojo.MyQrResponseMain;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayDetails;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayPaymentResponse;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayResponse;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QRResponse;
import com.nornerix.microbanking.qr.qrpayment.mvp.QrContract;
import com.nornerix.microbanking.qr.qrpayment.mvp.QrPresenter;
import com.nornerix.microbanking.utility.Constant;
import com.nornerix.microbanking.utility.CustomProgressDialogFragment;
import com.nornerix.microbanking.utility.Utility;
import com.nornerix.microbanking.utility.manager.PermissionManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.parceler.Parcels;

public class QrScannerActivity extends BaseActivity implements QrContract.View {
    private static final String TAG = "QrScannerActivity";

    /**
     * Last scanned text, kept so onDetailsFetched can forward it after the asynchronous detail
     * lookup has returned.
     */
    private String payload;
    private BeepManager beepManager;
    private DecoratedBarcodeView barcodeView;
    /**
     * Assigned only through setPresenter; the QrPresenter built in onCreate is not stored here
     * directly.
     */
    private QrContract.Presenter presenter;
    private CustomProgressDialogFragment customProgressDialogFragment;
    QrMerchantListAdapter qrMerchantListAdapter;
    private RecyclerView recyclerQrPartners;
    TmkSharedPreferences sharedPreferences;
    /**
     * Icon URLs of active QR partners, filled by configurePartnerListView from the banking
     * services saved in preferences.
     */
    List<String> imageurls = new LinkedList<>();
    private boolean isBankPayment = false;
    /**
     * Set to true only on the path where the text cannot be decrypted, and passed on to
     * Qr_Payment_Activity by the fallback branch of onDetailsFetched.
     */
    private boolean isQPay = false;
    /**
     * Holds the fetched details between onDetailsFetched and onWalletListItemSuccess; the wallet
     * match reads it, so it must be set before the wallet list arrives.
     */
    QPayDetails qPayDetails;
    private Button showMyQr;
    private ImageView selectGalleryIV;

    private PermissionManager permissionManager;
    /**
     * Matched in onRequestPermissionsResult to recognise the camera permission reply.
     */
    private int cameraPermissionRequestCode = 1001;
    private int writePermissionRequestCode = 1002;
    private int PICK_IMAGE_REQUEST = 2024;
    private String cameraPermission = Manifest.permission.CAMERA;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_scanner);
        // Views are looked up first because configurePartnerListView, startScanner and
        // initListeners all use them.
        initUI();
        // Created before configurePartnerListView, which reads the saved banking services from it.
        sharedPreferences = new TmkSharedPreferences(this);
        DaoSession daoSession = ((MoboScanApplication) getApplicationContext()).getDaoSession();
        new QrPresenter(this, daoSession, sharedPreferences, getApplicationContext());
        permissionManager = new PermissionManager(this);
        checkCameraPermissionAndStartScanner();
        imageurls.clear();
        configurePartnerListView();
        initListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // decodeSingle stops after one result, so decoding is armed again each time the screen
            // returns to the foreground; failures are only logged.
            barcodeView.resume();
            barcodeView.decodeSingle(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Pauses the camera preview while the activity is not visible.
            barcodeView.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            Log.e(TAG, "scanner result : " + result.getText());
            // Each decoded result beeps once and then follows the same route as a gallery scan.
            beepManager.playBeepSound();
            processQrResult(result.getText());
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        }
    };

    private void startScanner() {
        // Decoding uses the library's default decoder settings, then the launching intent may
        // adjust the scan options before a single decode is armed.
        barcodeView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory());
        barcodeView.initializeFromIntent(getIntent());
        barcodeView.decodeSingle(callback);
        beepManager = new BeepManager(this);
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public void clearFields() {

    }

    private void initUI() {
        barcodeView = findViewById(R.id.qrScannerView);
        recyclerQrPartners = findViewById(R.id.recycler_qr_partners);
        selectGalleryIV = findViewById(R.id.selectGalleryIV);
        showMyQr = findViewById(R.id.show_my_qr);
    }

    private void configurePartnerListView() {
        try {
            // Partner icons come from a JSON array of BankingService stored in preferences. Only
            // entries with type "qrIcon" and status "Active" are kept, compared
            // case-insensitively; for example, three entries where two are qrIcon but only one is
            // Active yield one URL.
            if (sharedPreferences.getBankingServices() != null) {
                Gson gsonManager = new Gson();
                java.lang.reflect.Type type = new TypeToken<ArrayList<BankingService>>() {
                }.getType();
                ArrayList<BankingService> bankingServices = gsonManager.fromJson(sharedPreferences.getBankingServices(), type);
                for (BankingService bankingService : bankingServices) {
                    if (bankingService.getType().equalsIgnoreCase("qrIcon") && bankingService.getStatus().equalsIgnoreCase("Active"))
                        imageurls.add(bankingService.getImageUrl());
                }
            }

            // The horizontal list gets an adapter only when at least one icon URL was found;
            // otherwise the RecyclerView stays without one.
            if (imageurls.size() != 0) {
                qrMerchantListAdapter = new QrMerchantListAdapter(this);
                recyclerQrPartners.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false));
                recyclerQrPartners.setAdapter(qrMerchantListAdapter);
                qrMerchantListAdapter.updateImageData(imageurls);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initListeners() {
        selectGalleryIV.setOnClickListener(v -> openPhotoPicker());
        showMyQr.setOnClickListener(v -> startActivity(new Intent(this, MyQrActivity.class)));
    }

    private void openPhotoPicker() {
        // Open Photo Picker for images only
        photoPickerLauncher.launch("image/*");
    }

    // Define a contract for picking a single image
    private final ActivityResultLauncher<String> photoPickerLauncher = registerForActivityResult(
            new ActivityResultContracts.GetContent(), uri -> {
                // The launcher is registered as a field initializer because AndroidX requires
                // registration before the activity is started. A null uri means the user left the
                // picker without choosing.
                if (uri != null) {
                    // Start cropping the image
                    startCrop(uri);
                } else {
                    Toast.makeText(this, "Qr Scan cancelled", Toast.LENGTH_SHORT).show();
                }
            });

    private void startCrop(Uri sourceUri) {
        // The crop output always goes to the same cache file, so each gallery scan overwrites the
        // previous cropped image.
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "cropped_image.jpg"));

        // UCrop options (optional)
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        // JPEG at quality 80, with the bottom controls hidden and a crop frame that can be resized
        // freely.
        options.setCompressionQuality(80);
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(true);

        // Initiate cropping
        Intent cropIntent = UCrop.of(sourceUri, destinationUri)
                .withAspectRatio(1, 1) // Set aspect ratio (square)
                .withMaxResultSize(800, 800) // Maximum result resolution
                .withOptions(options)
                .getIntent(this);

        // The cropped image comes back in cropLauncher.
        cropLauncher.launch(cropIntent);
    }

    // Crop result launcher
    private final ActivityResultLauncher<Intent> cropLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // A cancelled crop or a result without data does nothing, with no message and no
                // re-armed camera decode.
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                    Uri croppedUri = UCrop.getOutput(result.getData());
                    if (croppedUri != null) {
                        processSelectedImage(croppedUri);
                    }
                }
            });

    private void processSelectedImage(Uri uri) {
        try {
            // Loads the cropped image, which is at most 800 by 800 pixels because of
            // withMaxResultSize.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);

            // Configure the QR code scanner
            BarcodeScannerOptions options = new BarcodeScannerOptions.Builder()
                    .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
                    .build();

            // Restricting the client to QR format stops other barcode types in the image from
            // being reported.
            BarcodeScanner scanner = BarcodeScanning.getClient(options);

            // Rotation 0: the bitmap is analysed as stored.
            InputImage image = InputImage.fromBitmap(bitmap, 0);

            // Process the image
            Task<List<Barcode>> result = scanner.process(image);

            // Processing is asynchronous. Only the first barcode found is used, and a null raw
            // value is dropped without a message.
            result.addOnSuccessListener(barcodes -> {
                if (!barcodes.isEmpty()) {
                    String payload = barcodes.get(0).getRawValue();
                    if (payload != null) {
                        processQrResult(payload);
                    }
                } else {
                    Toast.makeText(this, "No QR code found in the image", Toast.LENGTH_SHORT).show();
                }
            })
                    .addOnFailureListener(e -> {
                        Toast.makeText(this, "Unable to read Qr code. Please try again", Toast.LENGTH_SHORT).show();
                    })
                    .addOnCompleteListener(task -> scanner.close());


        } catch (Exception e) {
            // If the bitmap cannot be loaded or the scan cannot start, the user is told and the
            // camera decode is armed again.
            e.printStackTrace();
            Toast.makeText(this, R.string.unable_to_read_qr_code, Toast.LENGTH_LONG).show();
            barcodeView.decodeSingle(callback);
        }
    }

    private void processQrResult(String result) {
        if (result != null) {
            payload = result;
            // Successful decryption only decides the route; the decrypted text itself is not used,
            // and the original text is forwarded under "contents".
            String decryptContent = decrypt(result, Constant.CLIENT_ID);
            isBankPayment = false; //set isBankPayment to false
            if (decryptContent != null) {
                Intent intent = new Intent(this, Qr_Payment_Activity.class);
                intent.putExtra("contents", result);
                startActivity(intent);
                // The scanner is finished here so that going back does not return to it. The
                // QuickPay path below keeps it open.
                finish();
            } else {
                // Not decryptable with the client id: treat as QuickPay
                isQPay = true;
                // The raw text is sent with a JSON content type; the answer arrives in
                // onDetailsFetched, or in showErrorMsg or accessTokenFailed.
                presenter.getPaymentDetails("application/json", result);
            }
        }
    }

    public String decrypt(String input, String clientId) {
        try {
            // The client id is concatenated with itself and the first 16 characters serve as both
            // the AES-128 key and the IV. For example, "abcdefghij" becomes
            // "abcdefghijabcdefghij", and "abcdefghijabcdef" is used.
            String key = clientId + clientId;
            IvParameterSpec iv = new IvParameterSpec(key.substring(0, 16).getBytes(StandardCharsets.UTF_8));
            SecretKeySpec skeySpec = new SecretKeySpec(key.substring(0, 16).getBytes(StandardCharsets.UTF_8), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            // The input is Base64-decoded before decryption, and the plaintext is built with the
            // platform default charset.
            return new String(cipher.doFinal(Base64.decode(input, Base64.DEFAULT)));

        } catch (Exception e) {
            // Any failure returns null, which processQrResult treats as "not decryptable".
            // Failures include non-Base64 input, a padding or block-size error, or a client id
            // under 8 characters, which makes substring throw.
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void setPresenter(QrContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress(String title, String message) {
        try {
            // The title and message are ignored; the dialog is kept so hideProgress can dismiss
            // it.
            customProgressDialogFragment = Utility.showCustomDialog(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideProgress() {
        if (customProgressDialogFragment != null) {
            // dismissAllowingStateLoss lets the dialog close even if the activity state has
            // already been saved.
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
    public void onPaymentSuccess(QRResponse response) {

    }

    @Override
    public void onQpayPaymentSuccess(QPayPaymentResponse response) {

    }

    @Override
    public void showPersonalQr(MyQrResponseMain personalQrResponse) {

    }

    @Override
    public void setUpAccounts(ArrayList<AccountDetail> accDetails) {

    }

    @Override
    public void showBalaceLimitDialog(LimitDetails limitDetails) {

    }

    @Override
    public void showSuccessSms(String successSms) {

    }

    @Override
    public void accessTokenFailed(boolean isAccessTokenFailed) {
        if (isAccessTokenFailed) {
            // The expired flag is stored before the dialog is shown. Dismissing the dialog opens
            // the lock screen, which is given this class's simple name.
            new TmkSharedPreferences(this).setTokenExpired(true);
            Utility.showInfoDialog(this, getString(R.string.sessionExpired), getString(R.string.sessionExpired_msg))
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            try {
                                dialog.dismiss();
                                showLockScreen(QrScannerActivity.this.getClass().getSimpleName());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    @Override
    public void onDetailsFetched(QPayResponse qPayDetailResponse) {
        // Status is compared case-insensitively. A status other than "success" or "failure" leads
        // to no action, and the progress or scanner state is left as it is.
        if (qPayDetailResponse.getStatus().equalsIgnoreCase("success")) {
            // The flags are nullable Booleans, checked in order: internal transfer, bank transfer,
            // load wallet; the first true one wins. For example, internal false and bank true
            // opens ConnectIPS.
            if (qPayDetailResponse.getDetails().getInternalFundTransfer() != null && qPayDetailResponse.getDetails().getInternalFundTransfer()) {
                isBankPayment = true;
                Bundle qrAmountDetailsBundle = new Bundle();
                qrAmountDetailsBundle.putParcelable("QR_DATA_TO_TRANSFER", Parcels.wrap(qPayDetailResponse.getDetails()));
                Intent intent = new Intent(this, FundTransferActivity.class);
                intent.putExtras(qrAmountDetailsBundle);
                // Only the internal-transfer route adds the "where" marker.
                intent.putExtra("where", "qrData");
                startActivity(intent);
            } else if (qPayDetailResponse.getDetails().getBankTransfer() != null && qPayDetailResponse.getDetails().getBankTransfer()) {
                isBankPayment = true;
                Bundle qrAmountDetailsBundle = new Bundle();
                qrAmountDetailsBundle.putParcelable("QR_DATA_TO_TRANSFER", Parcels.wrap(qPayDetailResponse.getDetails()));
                Intent intent = new Intent(this, ConnectIPSActivity.class);
                intent.putExtras(qrAmountDetailsBundle);
                startActivity(intent);
            } else if (qPayDetailResponse.getDetails().getLoadWallet() != null && qPayDetailResponse.getDetails().getLoadWallet()) {
                Log.d(TAG, "qPayDetailResponse :" + new Gson().toJson(qPayDetailResponse.getDetails()));
                qPayDetails = qPayDetailResponse.getDetails();
                // The wallet route continues in onWalletListItemSuccess, which needs qPayDetails
                // set on the line above.
                presenter.getWalletList();
            } else {
                isBankPayment = false;
                Intent intent = new Intent(this, Qr_Payment_Activity.class);
                // The generic route forwards the original scanned text, the QuickPay flag and the
                // whole response.
                intent.putExtra("payload", payload);
                intent.putExtra("isQPay", isQPay);
                intent.putExtra("qPayResponse", Parcels.wrap(qPayDetailResponse));
                startActivity(intent);
            }
        } else if (qPayDetailResponse.getStatus().equalsIgnoreCase("failure")) {
            Toast.makeText(this, qPayDetailResponse.getMessage(), Toast.LENGTH_LONG).show();
            Intent intent = new Intent(this, QrScannerActivity.class);
            // On failure the server message is shown and this screen restarts in a fresh task with
            // the back stack cleared, so scanning starts over.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onWalletListItemSuccess(ArrayList<WalletDetail> walletListItems) {
        //get the matching wallet type and move to load money activity.
        if (walletListItems != null && walletListItems.size() > 0) {
            for (WalletDetail walletResponseItem : walletListItems) {
                // Wallets are matched when their name equals the QR wallet type, ignoring case.
                // Every match starts LoadToEsewaActivity, so duplicate names start it more than
                // once, and an empty or null list starts nothing.
                if (qPayDetails.getWalletType().equalsIgnoreCase(walletResponseItem.getName())) {
                    Intent intent = new Intent(getApplicationContext(), LoadToEsewaActivity.class);
                    intent.putExtra("qPayWalletDetails", Parcels.wrap(qPayDetails));
                    // The matched wallet is passed as JSON under the "id" key, next to the wrapped
                    // QR details.
                    intent.putExtra("id", new Gson().toJson(walletResponseItem));
                    startActivity(intent);
                }
            }
        }

        Log.d(TAG, "walletListItems :" + new Gson().toJson(walletListItems));
        Log.d(TAG, "qPayDetailResponse :" + new Gson().toJson(qPayDetails));
    }

    private void checkCameraPermissionAndStartScanner() {
        // Passes the rationale and warning texts with the request code; the callback starts the
        // scanner once permission is granted, and it returns null because its type expects a
        // return value.
        permissionManager.requestPermission(this, null, cameraPermission, getString(R.string.cameraRationaleMsg), getString(R.string.cameraWarningMsg), cameraPermissionRequestCode,
                () -> {
                    // Permission granted, start the scanner
                    startScanner();
                    return null;
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles the system reply for the camera request; any other request code is left to the
        // superclass.
        if (requestCode == cameraPermissionRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startScanner();  // Call the function to start the scanner
            } else {
                // Without the grant the scanner is not started, so only a gallery scan remains
                // possible until the screen is opened again.
                Toast.makeText(this, getString(R.string.pleaseGrantRequestedPermission), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
