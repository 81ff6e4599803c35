/*
 * Tests the QR payment flows end to end under Robolectric, with native graphics, against a stub
 * bank that is started and logged into before each test. scan simulates the camera: it reads the
 * scanner activity's private BarcodeCallback by reflection and feeds it decoded text. next then
 * waits for the activity that the main screen, scanner or form starts and checks its class. The
 * payment form is driven both from scanned intents and from intents built by hand. The gallery
 * path runs through the pick and crop results delivered to the scanner. Further tests show and
 * share the member's own QR, and let a PDF download outlive its fragment.
 */
package com.nornerix.microbanking.qr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.RealMediaStoreBitmapShadow;
import com.nornerix.microbanking.TestSupport;
import com.nornerix.microbanking.accountDetail.AccountDetailSVM;
import com.nornerix.microbanking.bankingTab.fundTransfer.FundTransferActivity;
import com.nornerix.microbanking.connectIps.ConnectIPSActivity;
import com.nornerix.microbanking.loadWallets.loadtoesewa.LoadToEsewaActivity;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.qr.myqr.FonePayQrFragment;
import com.nornerix.microbanking.qr.myqr.MyQrActivity;
import com.nornerix.microbanking.qr.qrpayment.ConfirmQrPayActivity;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayDetails;
import com.nornerix.microbanking.qr.qrpayment.QrPaymentDetails;
import com.nornerix.microbanking.qr.qrpayment.QrScannerActivity;
import com.nornerix.microbanking.qr.qrpayment.Qr_Payment_Activity;
import com.nornerix.microbanking.utility.Constant;
import com.yalantis.ucrop.UCrop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import bankstub.BankServer;
import bankstub.QrRoutes;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = RealMediaStoreBitmapShadow.class)
public class QrTest {
    /**
     * Merchant JSON encrypted with the client id by the stub's QrRoutes helper, giving a payload
     * the app decrypts. paymentFormChecks shows that a payload with only name and code is
     * rejected, so the mobile number and email fields are needed.
     */
    private static final String OWN_QR = QrRoutes.encrypt(
            "{\"name\":\"Tea Shop\",\"code\":\"M042\",\"mobileNumber\":\"9851000042\",\"email\":\"tea@shop.np\"}", Constant.CLIENT_ID);
    private final Application app = RuntimeEnvironment.getApplication();
    private BankServer bank;

    @Before
    public void setUp() throws Exception {
        bank = TestSupport.startBank();
        TestSupport.login("9841000001", "1234");
        shadowOf(app).clearNextStartedActivities();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Every media source reports a 200 ms duration and no preparation delay, so any
        // MediaPlayer the screens create can prepare.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    @After
    public void tearDown() {
        bank.stop();
    }

    /** The camera's part: the scanner's callback gets the decoded text. */
    private static QrScannerActivity scan(Intent intent, String text) throws Exception {
        // A null intent builds the scanner with no incoming extras. The result carries only the
        // text and the QR format, with no raw bytes or points.
        QrScannerActivity scanner = Robolectric.buildActivity(QrScannerActivity.class, intent).setup().get();
        // callback is private, so it is read by reflection; renaming that field breaks every
        // scanning test here.
        Field callback = QrScannerActivity.class.getDeclaredField("callback");
        callback.setAccessible(true);
        ((BarcodeCallback) callback.get(scanner)).barcodeResult(new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null));
        return scanner;
    }

    /**
     * Waits until the activity has queued a start, then pops it and checks the target class.
     * Because the start is popped, a later call sees the following start and not this one.
     */
    private static Intent next(Activity activity, Class<?> expected) throws Exception {
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void click(Activity activity) {
        activity.findViewById(R.id.asProceedBtn).performClick();
    }

    @Test
    public void ownBankQrFromTheMainToolbarFillsTheFormAndConfirms() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opens the scanner through the main toolbar's scan menu item.
        shadowOf(main).clickMenuItem(R.id.scanQr);
        QrScannerActivity scanner = scan(next(main, QrScannerActivity.class), OWN_QR);
        // The scanner screen lists two QR partners.
        assertEquals(2, ((RecyclerView) scanner.findViewById(R.id.recycler_qr_partners)).getAdapter().getItemCount());
        Intent toForm = next(scanner, Qr_Payment_Activity.class);
        assertEquals(OWN_QR, toForm.getStringExtra("contents"));
        // After handing the raw contents to the form, the scanner finishes.
        assertTrue(scanner.isFinishing());

        Qr_Payment_Activity form = Robolectric.buildActivity(Qr_Payment_Activity.class, toForm).setup().get();
        assertEquals("Tea Shop", ((TextView) form.findViewById(R.id.merchant_name)).getText().toString());
        ((EditText) form.findViewById(R.id.etAmount)).setText("250");
        ((EditText) form.findViewById(R.id.etremarks)).setText("Tea");
        click(form);
        Intent confirm = next(form, ConfirmQrPayActivity.class);
        // The confirm screen receives the form as Parceler-wrapped QrPaymentDetails plus the
        // selected account. Name, amount and remarks are joined with spaces so one assertion
        // checks all three.
        QrPaymentDetails details = Parcels.unwrap(confirm.getParcelableExtra("qrDetails"));
        assertEquals("Tea Shop 250 Tea", details.getMerchantName() + " " + details.getAmount() + " " + details.getRemarks());
        assertEquals("0010100001", ((AccountDetail) Parcels.unwrap(confirm.getParcelableExtra("account"))).getAccountNumber());
    }

    @Test
    public void qpayPayloadsAreRoutedByTheBanksDetails() throws Exception {
        // The stub bank's details for each payload pick the target screen: fund transfer,
        // ConnectIPSActivity, the wallet load screen, or the payment form.
        Intent toTransfer = next(scan(null, "000201010211QPAY26INT0010100001"), FundTransferActivity.class);
        assertEquals("qrData", toTransfer.getStringExtra("where"));
        assertEquals("1500", ((QPayDetails) Parcels.unwrap(toTransfer.getParcelableExtra("QR_DATA_TO_TRANSFER"))).getAmount());
        next(scan(null, "000201010211QPAY26IPS9901234567"), ConnectIPSActivity.class);
        // The wallet screen receives a JSON string extra whose id field must be 2.
        assertTrue(next(scan(null, "000201010211QPAY26WALESEWA98410"), LoadToEsewaActivity.class).getStringExtra("id").contains("\"id\":\"2\""));

        Intent toForm = next(scan(null, "000201010211QPAY26MERHJC000450"), Qr_Payment_Activity.class);
        Qr_Payment_Activity form = Robolectric.buildActivity(Qr_Payment_Activity.class, toForm).setup().get();
        assertEquals("Himalayan Java Coffee", ((TextView) form.findViewById(R.id.merchant_name)).getText().toString());
        EditText amount = form.findViewById(R.id.etAmount);
        assertEquals("450", amount.getText().toString());
        // For this merchant payload the amount field is pre-filled and disabled.
        assertFalse(amount.isEnabled());

        // Text the bank does not recognise shows a toast and restarts the scanner in a cleared
        // task, and the current scanner finishes.
        QrScannerActivity scanner = scan(null, "NOT-A-MERCHANT");
        Intent restart = next(scanner, QrScannerActivity.class);
        assertEquals("This QR is not registered for payments", ShadowToast.getTextOfLatestToast());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void aGalleryImageOfAQrIsCroppedAndDecoded() throws Exception {
        QrScannerActivity scanner = Robolectric.buildActivity(QrScannerActivity.class).setup().get();
        scanner.findViewById(R.id.selectGalleryIV).performClick();
        // The gallery button starts an ACTION_GET_CONTENT pick for a result.
        ShadowActivity.IntentForResult pick = shadowOf(scanner).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File png = new File(app.getCacheDir(), "gallery.png");
        // Writes a real PNG of OWN_QR, so decoding runs on actual image pixels under native
        // graphics mode.
        Files.write(png.toPath(), QrRoutes.png(OWN_QR));
        // Returning the file's URI makes the scanner start a UCrop activity for a result next.
        shadowOf(scanner).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));

        ShadowActivity.IntentForResult crop = shadowOf(scanner).getNextStartedActivityForResult();
        Uri cropped = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // No crop activity runs, so the test writes the uncropped PNG to the path given as UCrop's
        // output URI.
        Files.copy(png.toPath(), new File(cropped.getPath()).toPath());
        // Clears the earlier starts, so next finds the form start and not an older one.
        shadowOf(app).clearNextStartedActivities();
        shadowOf(scanner).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        // The cropped image decodes to the same payload, which reaches the form as contents, as a
        // camera scan does.
        assertEquals(OWN_QR, next(scanner, Qr_Payment_Activity.class).getStringExtra("contents"));
    }

    @Test
    public void paymentFormChecks() throws Exception {
        // Builds the form straight from an intent carrying the payload under contents, without the
        // scanner.
        Intent intent = new Intent(app, Qr_Payment_Activity.class).putExtra("contents", OWN_QR);
        Qr_Payment_Activity form = Robolectric.buildActivity(Qr_Payment_Activity.class, intent).setup().get();
        EditText remarks = form.findViewById(R.id.etremarks);
        // The checks run in order: remarks, then amount, then the selected account. Each click
        // fixes one field and exposes the next error.
        click(form);
        assertNotNull(remarks.getError());
        remarks.setText("Tea");
        click(form);
        assertEquals(form.getString(R.string.please_enter_amount), ((TextInputLayout) form.findViewById(R.id.tilAmount)).getError());

        ((EditText) form.findViewById(R.id.etAmount)).setText("250");
        // ViewModelProvider keyed on the form returns the instance the form uses, so setting
        // selectedAccount changes what the form checks.
        AccountDetailSVM svm = new ViewModelProvider(form).get(AccountDetailSVM.class);
        AccountDetail loan = new AccountDetail();
        loan.setAccountMode("loan");
        // A loan-mode account is refused with a toast.
        svm.selectedAccount.setValue(loan);
        click(form);
        assertEquals(form.getString(R.string.un_available_for_loan_account), ShadowToast.getTextOfLatestToast());
        svm.selectedAccount.setValue(null);
        click(form);
        // Polls until the snackbar text view exists, then compares its text.
        TestSupport.waitFor(() -> form.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals(form.getString(R.string.please_select_account),
                ((TextView) form.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        // None of the failed submits started an activity.
        assertNull(shadowOf(form).getNextStartedActivity());

        Intent partial = new Intent(app, Qr_Payment_Activity.class)
                .putExtra("contents", QrRoutes.encrypt("{\"name\":\"Tea Shop\",\"code\":\"M042\"}", Constant.CLIENT_ID));
        // A payload without mobile number and email makes the form finish during setup, with an
        // unable-to-read toast.
        assertTrue(Robolectric.buildActivity(Qr_Payment_Activity.class, partial).setup().get().isFinishing());
        assertEquals(form.getString(R.string.unable_to_read_qr_code), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myQrIsShownAndSharedAfterTheStoragePermission() throws Exception {
        QrScannerActivity scanner = Robolectric.buildActivity(QrScannerActivity.class).setup().get();
        scanner.findViewById(R.id.show_my_qr).performClick();
        MyQrActivity myQr = Robolectric.buildActivity(MyQrActivity.class, next(scanner, MyQrActivity.class)).setup().get();
        // Waits until the image view exists and TestSupport.loaded reports it loaded.
        TestSupport.waitFor(() -> myQr.findViewById(R.id.imageView) != null && TestSupport.loaded(myQr.findViewById(R.id.imageView)));
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) myQr.findViewById(R.id.imageView)).getDrawable();
        // Reads the shown bitmap back with the ML Kit barcode scanner, then decrypts the text with
        // the scanner's decrypt and the client id to find the code field C0001.
        String text = BarcodeScanning.getClient(new BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build())
                .process(InputImage.fromBitmap(shown.getBitmap(), 0)).getResult().get(0).getRawValue();
        assertTrue(scanner.decrypt(text, Constant.CLIENT_ID).contains("\"code\":\"C0001\""));

        myQr.findViewById(R.id.share_qr).performClick();
        // The first share tap only requests READ_MEDIA_IMAGES. Robolectric records that request as
        // an ACTION_REQUEST_PERMISSIONS start, and nothing else is started.
        assertEquals("android.permission.READ_MEDIA_IMAGES", shadowOf(myQr).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(myQr).getNextStartedActivity().getAction());
        assertNull(shadowOf(myQr).getNextStartedActivity());
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        // Once the permission is granted, a second tap starts a chooser whose inner intent carries
        // the image in EXTRA_STREAM.
        myQr.findViewById(R.id.share_qr).performClick();
        Intent chooser = shadowOf(myQr).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertNotNull(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void leavingTheScreenWhileAPdfQrDownloadsDoesNotCrash() {
        List<Runnable> background = new ArrayList<>();
        // AsyncTask work is collected in this list instead of running, so the queued task can be
        // run after the activity is destroyed.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, FonePayQrFragment.newInstance("calendars/missing.pdf")).commitNow();
        // Destroying first and then running the queued task lets the download finish after the
        // screen is gone; the test passes if run throws nothing.
        controller.destroy();
        background.get(0).run();
    }
}
