/*
 * Tests the login screen against the stub bank. A correct number and MPIN should finish the
 * activity and open MainActivity, store the MPIN, token and user details in TmkSharedPreferences,
 * and fill the branch, category and account tables of the app's DAO session. A wrong MPIN should
 * keep the screen open, show the bank's message in a MaterialDialog and store no user details.
 */
package com.nornerix.microbanking.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.TestSupport;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import bankstub.BankServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private BankServer bank;

    @Before
    public void setUp() throws Exception {
        bank = TestSupport.startBank();
    }

    @After
    public void tearDown() {
        bank.stop();
    }

    @Test
    public void loginStoresTheSessionAndOpensMain() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etMobileNumber)).setText("9841000001");
        ((EditText) activity.findViewById(R.id.etMpin)).setText("1234");
        activity.findViewById(R.id.btnLogin).performClick();
        // Login completes asynchronously, so the test waits for the activity to finish before
        // reading what it started and saved.
        TestSupport.waitFor(activity::isFinishing);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        TmkSharedPreferences preferences = new TmkSharedPreferences(activity);
        assertEquals("1234", preferences.getMpin());
        assertFalse(preferences.getToken().isEmpty());
        assertTrue(preferences.getUserDetails().contains("Ram Bahadur Thapa"));
        // The table sizes reflect what the stub returns at login: three branches, four categories
        // and two accounts, matching the two accounts listed in SMS mode.
        DaoSession daoSession = ((MoboScanApplication) RuntimeEnvironment.getApplication()).getDaoSession();
        assertEquals(3, daoSession.getBranchDetailDao().loadAll().size());
        assertEquals(4, daoSession.getCategoryDao().loadAll().size());
        assertEquals(2, daoSession.getAccountDetailDao().loadAll().size());
    }

    @Test
    public void wrongMpinShowsTheBanksMessageAndStays() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etMobileNumber)).setText("9841000001");
        ((EditText) activity.findViewById(R.id.etMpin)).setText("9999");
        activity.findViewById(R.id.btnLogin).performClick();
        // A failed login shows a dialog instead of finishing, so the wait is on the dialog
        // appearing.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Invalid mobile number or MPIN", ((MaterialDialog) dialog).getContentView().getText().toString());
        assertFalse(activity.isFinishing());
        // Null user details show that a rejected login writes nothing to preferences.
        assertEquals(null, new TmkSharedPreferences(activity).getUserDetails());
    }
}
