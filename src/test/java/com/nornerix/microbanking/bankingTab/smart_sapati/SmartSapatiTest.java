/*
 * Tests the Smart Sapati loan flow end to end against a stub bank server, with a member logged in
 * through TestSupport before each request. requestFromTab hosts SmartSapatiFragment in a bare
 * FragmentActivity, taps the request row, and waits until either an activity starts or a new
 * dialog appears, so each test can check whichever outcome the bank's eligibility answer produced.
 * requestScreen builds RequestSmartSapatiActivity from the intent that tap started. apply then
 * drives that screen through the terms checkbox, the amount, OTP verification and MPIN
 * authentication, up to the bank's result dialog. Balances are read back from the stub to confirm
 * whether a loan credit happened.
 */
package com.nornerix.microbanking.bankingTab.smart_sapati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.TestSupport;
import com.nornerix.microbanking.authPayment.PaymentAuthenticationActivity;
import com.nornerix.microbanking.login.verify.VerifyFragment;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.message_dialogs.InfoDialogFragment;
import com.nornerix.microbanking.model.smartSapati.SapatiEligibilityResponse;
import com.nornerix.microbanking.utility.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import bankstub.BankServer;

@RunWith(RobolectricTestRunner.class)
public class SmartSapatiTest {
    /**
     * A new stub is started before each test and stopped after it; tests read its lastOtp and its
     * account balances.
     */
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
    public void eligibleMemberIsSentToTheRequestScreen() throws Exception {
        TestSupport.login("9841000001", "1234");
        FragmentActivity host = requestFromTab();
        assertEquals("Shubhashree Smart Sapati", ((TextView) host.findViewById(R.id.smartSapatiTV)).getText().toString());
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(RequestSmartSapatiActivity.class.getName(), intent.getComponent().getClassName());
        // The eligibility answer travels as a Parceler-wrapped extra, so it has to be unwrapped
        // with Parcels.unwrap before its fields can be read.
        SapatiEligibilityResponse eligibility = Parcels.unwrap(intent.getParcelableExtra("sapatiObject"));
        assertEquals(24000, eligibility.getDetails().getLoanLimit());
        host.findViewById(R.id.paySmartSapatiLayout).performClick();
        assertEquals(PaySmartSapatiActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void memberWithASmallBalanceSeesTheBanksReason() throws Exception {
        TestSupport.login("9841000002", "4321");
        FragmentActivity host = requestFromTab();
        // An ineligible member gets no next screen; the refusal is shown in a MaterialDialog
        // carrying the bank's own wording.
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals("A total balance of at least NPR 5000 is needed for Smart Sapati", dialogText());
    }

    @Test
    public void proceedNeedsTheTermsAndAnAmount() throws Exception {
        TestSupport.login("9841000001", "1234");
        RequestSmartSapatiActivity activity = requestScreen();
        // Proceed starts disabled until the terms are ticked, but performClick still calls the
        // listener, which is how the terms toast is reached here.
        assertFalse(activity.findViewById(R.id.btnProceed).isEnabled());
        activity.findViewById(R.id.btnProceed).performClick();
        assertEquals("Before you proceed, you need to accept terms and condition", ShadowToast.getTextOfLatestToast());
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        assertTrue(activity.findViewById(R.id.btnProceed).isEnabled());
        // With terms accepted but amountET still blank, the next refusal is the empty-amount
        // toast, so the terms check runs before the amount check.
        activity.findViewById(R.id.btnProceed).performClick();
        assertEquals("Amount field is empty", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void applyingCreditsThePrimaryAccountAndAllowsNoSecondSapati() throws Exception {
        TestSupport.login("9841000001", "1234");
        RequestSmartSapatiActivity activity = requestScreen();
        assertEquals("NPR 24000", ((TextView) activity.findViewById(R.id.sapatiLimitTV)).getText().toString());
        assertEquals("12.5%", ((TextView) activity.findViewById(R.id.interestRateTV)).getText().toString());
        WebView webView = activity.findViewById(R.id.webview);
        // The terms HTML loads asynchronously, so the test polls until the WebView shadow records
        // load data before checking its content.
        TestSupport.waitFor(() -> shadowOf(webView).getLastLoadData() != null);
        assertTrue(shadowOf(webView).getLastLoadData().data.contains("Borrow up to 40%"));

        // Applying 10000 against the starting 52000 should leave 62000 on the primary account,
        // which is asserted once the dialog's proceed has been pressed.
        View dialog = apply(activity, "10000");
        assertEquals("NPR 10000 has been credited to your account 0010100001", text(dialog, R.id.infoMessage));
        dialog.findViewById(R.id.btnInfoProceed).performClick();
        // Proceeding from the success dialog must both start MainActivity and finish the request
        // screen.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(62000.0, bank.account("0010100001").get("availableBalance").getAsDouble(), 0);

        // A second request from the tab must now hit the open-loan refusal, which shows the bank
        // recorded the loan.
        requestFromTab();
        assertEquals("You already have an open Smart Sapati loan", dialogText());
    }

    @Test
    public void amountOverTheLimitIsRefused() throws Exception {
        TestSupport.login("9841000001", "1234");
        // 30000 is above the 24000 limit, so the bank answers with a Failed dialog and the balance
        // stays at 52000.
        View dialog = apply(requestScreen(), "30000");
        assertEquals("Failed", text(dialog, R.id.infoTitle));
        assertEquals("The amount must be between NPR 1 and your Smart Sapati limit of NPR 24000", text(dialog, R.id.infoMessage));
        assertEquals(52000.0, bank.account("0010100001").get("availableBalance").getAsDouble(), 0);
    }

    private FragmentActivity requestFromTab() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, SmartSapatiFragment.newInstance()).commitNow();
        // The dialog count is taken before the click, so only a dialog raised by this click ends
        // the wait below; clearing started activities keeps earlier intents from satisfying it.
        int shown = ShadowDialog.getShownDialogs().size();
        shadowOf(host).clearNextStartedActivities();
        host.findViewById(R.id.requestSmartSapatiLayout).performClick();
        TestSupport.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null || ShadowDialog.getShownDialogs().size() > shown);
        return host;
    }

    private RequestSmartSapatiActivity requestScreen() throws Exception {
        // Only usable for an eligible member, since it takes the activity that the tap started
        // rather than a dialog.
        Intent intent = shadowOf(requestFromTab()).getNextStartedActivity();
        return Robolectric.buildActivity(RequestSmartSapatiActivity.class, intent).setup().get();
    }

    /** Proceeds with the amount, enters the bank's OTP and the MPIN; the bank's answer in its dialog. */
    private View apply(RequestSmartSapatiActivity activity, String amount) throws Exception {
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        ((EditText) activity.findViewById(R.id.amountET)).setText(amount);
        // The click leads to OTP entry, hosted as a VerifyFragment; the OTP typed is the last one
        // the bank stub issued.
        activity.findViewById(R.id.btnProceed).performClick();
        TestSupport.waitFor(() -> find(activity, VerifyFragment.class) != null);
        View verify = find(activity, VerifyFragment.class).getView();
        ((EditText) verify.findViewById(R.id.etOtp)).setText(bank.lastOtp);
        verify.findViewById(R.id.btnVerify).performClick();
        // After verification the screen starts PaymentAuthenticationActivity for a result; instead
        // of running that screen, the test feeds back RESULT_OK with isAuthenticated true and the
        // MPIN.
        ShadowActivity.IntentForResult auth = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PaymentAuthenticationActivity.class.getName(), auth.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(auth.intent, Activity.RESULT_OK,
                new Intent().putExtra(Constant.isAuthenticated, true).putExtra(Constant.MPIN, "1234"));
        // The bank's answer arrives as an InfoDialogFragment, and its view is returned so callers
        // can read infoTitle and infoMessage.
        TestSupport.waitFor(() -> find(activity, InfoDialogFragment.class) != null);
        return find(activity, InfoDialogFragment.class).getView();
    }

    /**
     * Returns the first fragment of the given type among the support fragment manager's top-level
     * fragments, or null if none is there yet, which is the condition the waitFor loops poll on.
     */
    private static Fragment find(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Refusal messages are shown through MaterialDialog, so the latest shown dialog is cast to it
     * to read its content text.
     */
    private static String dialogText() {
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString();
    }
}
