package com.nornerix.microbanking;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.request.Request;
import com.nornerix.microbanking.login.LoginActivity;
import com.nornerix.microbanking.network.NetworkUtil;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import bankstub.BankServer;

/** Starts the bank stand-in for a test and lets the main looper run until the app has its answer. */
public class TestSupport {

    public static BankServer startBank() throws Exception {
        // Port 0 lets the system pick a free port; BASE_URL is static, so it stays pointed here
        // for the rest of the process.
        BankServer bank = new BankServer(0);
        NetworkUtil.BASE_URL = bank.url();
        return bank;
    }

    /** Runs the main looper until {@code done} holds (or about ten seconds pass). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of 20 ms is about ten seconds; a timeout raises nothing, so the caller's next
        // check is what fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last run, so work posted by the final answer is done before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether Glide has loaded the image view's picture (its placeholder shows until then). */
    public static boolean loaded(ImageView image) {
        // Glide keeps its request in this view tag; no tag, or some other object there, counts as
        // not loaded.
        Object request = image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        return request instanceof Request && ((Request) request).isComplete();
    }

    /** Logs in through the login screen, as the member would. */
    public static void login(String mobileNumber, String mpin) throws InterruptedException {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etMobileNumber)).setText(mobileNumber);
        ((EditText) activity.findViewById(R.id.etMpin)).setText(mpin);
        activity.findViewById(R.id.btnLogin).performClick();
        // A finished login screen is taken as success; a refused login only times out here.
        waitFor(activity::isFinishing);
    }
}
