/*
 * Starts the app in Robolectric as the launcher would and prints the text of the screen it ends
 * on, optionally after filling the login form. launch builds and resumes one activity. follow
 * chains through the explicit intents each activity starts. print walks the visible view tree of
 * the activity and of any dialog still showing.
 */
package com.nornerix.microbanking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import bankstub.BankServer;

/**
 * The app's start (README: mvn -q test -Dtest=StartApp): starts the bank stand-in, launches the manifest's LAUNCHER
 * activity, follows the screens it opens and prints the one that shows. With -Dmobile= -Dmpin= it logs in too.
 * Not a test: it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // With -Dbank.url set, no server is started here and bank stays null, so the stop at the
        // end is skipped.
        BankServer bank = System.getProperty("bank.url") == null ? TestSupport.startBank() : null;
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first activity the package declares for MAIN/LAUNCHER; if none is declared, get(0)
        // throws.
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0).activityInfo.name;
        // The launcher activity may start another one and finish, as a splash does, so follow runs
        // before print.
        Activity activity = follow(launch(launcher.setClassName(RuntimeEnvironment.getApplication(), name)));
        print(activity);
        // Login is tried only when a mobile number is given and the screen reached has the login
        // button; -Dmpin defaults to empty.
        if (System.getProperty("mobile") != null && activity.findViewById(R.id.btnLogin) != null) {
            ((EditText) activity.findViewById(R.id.etMobileNumber)).setText(System.getProperty("mobile"));
            ((EditText) activity.findViewById(R.id.etMpin)).setText(System.getProperty("mpin", ""));
            activity.findViewById(R.id.btnLogin).performClick();
            // A final copy for the lambda, since activity is reassigned below.
            Activity login = activity;
            // Either the login screen finishes on success, or a dialog such as an error appears.
            TestSupport.waitFor(() -> login.isFinishing() || ShadowDialog.getLatestDialog() != null);
            activity = follow(activity);
            // Waits for any progress or other dialog to close before printing the next screen.
            TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
            print(activity);
        }
        if (bank != null) {
            bank.stop();
        }
    }

    private static Activity launch(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        // Idling runs the work the activity posted during startup, so startActivity calls made
        // there are recorded.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Activity follow(Activity activity) throws Exception {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // An intent without a component, such as an implicit one, ends the chain; the last
        // activity built is returned.
        while (next != null && next.getComponent() != null) {
            activity = launch(next);
            next = shadowOf(activity).getNextStartedActivity();
        }
        return activity;
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName());
        walk(activity.getWindow().getDecorView());
        // Only the most recent dialog is printed, and only while it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            walk(dialog.getWindow().getDecorView());
        }
    }

    private static void walk(View view) {
        // An invisible or gone view hides its whole subtree, so its children are not visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText is tested before TextView because it extends TextView. Fields print as [hint]
        // text even when empty, while empty plain text views are skipped.
        if (view instanceof EditText) {
            System.out.println("[" + ((EditText) view).getHint() + "] " + ((EditText) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                walk(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
