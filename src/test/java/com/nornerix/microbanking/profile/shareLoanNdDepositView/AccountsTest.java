/*
 * Drives the accounts screens under Robolectric against a local stub bank that each test starts
 * and then logs into as one fixed member. setUp parses that member's Details from the stored
 * user-details JSON, and every test passes it to the fragment factories. host puts a fragment
 * inside a bare activity, and rows waits until the list's adapter reaches an expected size and
 * then lays the list out so its row views exist for text to read. The last test reuses refusal to
 * read the error dialog the fragment shows when the bank rejects a request.
 */
package com.nornerix.microbanking.profile.shareLoanNdDepositView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.TestSupport;
import com.nornerix.microbanking.bankingTab.account_details.AccoultListAndDetailsFragment;
import com.nornerix.microbanking.bankingTab.loanDuePaymeent.LoanDuePaymentActivity;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.profile.model.Details;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.deposite.DepositFragment;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.loan.LoanInfoFragment;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.share.ShareInfoFragment;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.customerInfo.CustomerLoanInfoDetails;
import com.nornerix.microbanking.utility.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import bankstub.BankServer;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    /**
     * Stub server started before each test and stopped after it; the refusal test also expires its
     * sessions.
     */
    private BankServer bank;
    private TmkSharedPreferences preferences;
    /**
     * Member details read from preferences after login; each factory call in the tests takes this
     * object.
     */
    private Details details;

    @Before
    public void setUp() throws Exception {
        bank = TestSupport.startBank();
        TestSupport.login("9841000001", "1234");
        preferences = new TmkSharedPreferences(RuntimeEnvironment.getApplication());
        details = new Gson().fromJson(preferences.getUserDetails(), Details.class);
        // Drops any starts queued during login, so getNextStartedActivity in a test returns only a
        // start that the test itself caused.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        // Running in @After stops the server even when an assertion in the test has failed.
        bank.stop();
    }

    /**
     * Builds a fully set-up plain activity and adds the fragment to its content view with
     * commitNow, so the fragment's view already exists when this returns. The activity is returned
     * so a test can read the activities it started.
     */
    private AppCompatActivity host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /**
     * Polls until an adapter is attached and reports exactly count items. It then measures and
     * lays out the list at 1080 by 5000 pixels so RecyclerView creates its row views. The final
     * assertion fails if fewer than count rows fit in that height.
     */
    private RecyclerView rows(Fragment fragment, int listId, int count) throws InterruptedException {
        RecyclerView list = fragment.requireView().findViewById(listId);
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        assertEquals(count, list.getChildCount());
        return list;
    }

    /**
     * row indexes laid-out children, which match adapter positions here because the list has not
     * scrolled.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * Tab labels in order, so indexOf gives a tab's position by its text and whole tab sets can be
     * compared as lists.
     */
    private static List<String> titles(TabLayout tabs) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        return titles;
    }

    @Test
    public void accountsTabShowsSavingDetailsLoanAndShareWithCustomerInfo() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout mainTabs = main.findViewById(R.id.tabLayout);
        // Selects the tab by its label, not by a fixed index.
        mainTabs.getTabAt(titles(mainTabs).indexOf("Accounts")).select();
        TestSupport.waitFor(() -> true);
        // get throws if selecting the tab added no ShareLoanNdDepositeContainer to the main
        // activity.
        Fragment accounts = main.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof ShareLoanNdDepositeContainer).findFirst().get();
        assertEquals(List.of("Saving Details", "Loan", "Share"), titles(accounts.requireView().findViewById(R.id.tabLayout)));
        // HAS_CUSTOMER_INFO is a static flag shared by every test in the process, so the finally
        // block sets it back to true whatever the assertion's outcome.
        Constant.HAS_CUSTOMER_INFO = false;
        try {
            ShareLoanNdDepositeContainer container = ShareLoanNdDepositeContainer.newInstance(details);
            host(container);
            // With the flag off, only the saving-details tab is built, against three tabs above.
            assertEquals(List.of("Saving Details"), titles(container.requireView().findViewById(R.id.tabLayout)));
        } finally {
            Constant.HAS_CUSTOMER_INFO = true;
        }
    }

    @Test
    public void loanListShowsTheBanksLoanAndPayDueOpensLoanDuePayment() throws Exception {
        LoanInfoFragment fragment = LoanInfoFragment.newInstance(details);
        AppCompatActivity activity = host(fragment);
        // The stub bank holds one loan for this member.
        RecyclerView list = rows(fragment, R.id.loanInfoRV, 1);
        assertEquals("0020300004", text(list, 0, R.id.accountNumberTV));
        assertEquals("NPR. 5000", text(list, 0, R.id.dueInstallmentTV));
        assertEquals("NPR. 1250.5", text(list, 0, R.id.dueIntrstAmountTV));
        assertEquals("NPR. 150", text(list, 0, R.id.dueFine));

        // Pay-due on the row must start the loan-due payment screen with the loan and the member
        // details, both wrapped with Parceler.
        list.getChildAt(0).findViewById(R.id.dueLoanPaymentAmount).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoanDuePaymentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("loanpay", intent.getStringExtra("where"));
        CustomerLoanInfoDetails loan = Parcels.unwrap(intent.getParcelableExtra("dueLoanPaymentAmount"));
        assertEquals("002", loan.getBranchId());
        Details member = Parcels.unwrap(intent.getParcelableExtra("customerAccountDetailsInfo"));
        assertEquals("Ram Bahadur Thapa", member.getFullName());
        LoanDuePaymentActivity payment = Robolectric.buildActivity(LoanDuePaymentActivity.class, intent).setup().get();
        // The amount field is pre-filled with the sum of the row's due figures: 5000 + 1250.5 +
        // 150 = 6400.5.
        assertEquals("6400.5", ((EditText) payment.findViewById(R.id.etAmount)).getText().toString());
    }

    @Test
    public void depositListShowsTheMembersFixedDeposits() throws Exception {
        DepositFragment fragment = DepositFragment.newInstance(details);
        host(fragment);
        // Two deposits are expected; only the first row's fields are checked.
        RecyclerView list = rows(fragment, R.id.depositAmountRV, 2);
        assertEquals("001FD0010400005", text(list, 0, R.id.accountNumberTV));
        assertEquals("9.5%", text(list, 0, R.id.interestRateTV));
        assertEquals("NPR. 100000", text(list, 0, R.id.balanceTV));
    }

    @Test
    public void shareListShowsTheMembersShares() throws Exception {
        ShareInfoFragment fragment = ShareInfoFragment.newInstance(details);
        host(fragment);
        RecyclerView list = rows(fragment, R.id.shareInfoRV, 1);
        assertEquals("001SH0010500008", text(list, 0, R.id.accountNumberTV));
        assertEquals("2075-09-20", text(list, 0, R.id.creationDateTV));
        assertEquals("NPR 25000", text(list, 0, R.id.balanceTV));
    }

    @Test
    public void savingDetailsListAccountsThenDepositsAndSharesAccountInfo() throws Exception {
        AccoultListAndDetailsFragment fragment = AccoultListAndDetailsFragment.newInstance(details);
        AppCompatActivity activity = host(fragment);
        // Four rows. Rows 0 and 1 use the account row ids, and rows 2 and 3 use the deposit and
        // share row ids. This shows the account rows come first.
        RecyclerView list = rows(fragment, R.id.accountListRV, 4);
        assertEquals("001SA0010100001", text(list, 0, R.id.tvAccountNumber1));
        assertEquals("NPR 52000.0", text(list, 0, R.id.tvBalance));
        assertEquals("Lalitpur Branch-002", text(list, 1, R.id.tvBranch));
        assertEquals("001FD0010400005", text(list, 2, R.id.accountNumberTV));
        assertEquals("NPR. 50000", text(list, 3, R.id.balanceTV));

        // The download icon on an account row opens an alert with the account info text; its
        // positive button then shares that same text.
        list.getChildAt(0).findViewById(R.id.ivDownloadInvoice).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String info = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertTrue(info.contains("Account Holder's Name: Ram Bahadur Thapa"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> true);
        // The started intent is a chooser, so the ACTION_SEND intent is read from its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(info, send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(info.contains("Account Number: 001SA0010100001") && info.contains("Branch: Head Office, Kathmandu(001)"));
    }

    /**
     * Hosts the saving-details fragment for the given details and returns the content text of the
     * dialog it shows. It remembers the latest dialog before hosting and waits for a different
     * one, so a dialog from an earlier call is not read again. rows then waits for one row per
     * account in details.
     */
    private String refusal(Details details) throws Exception {
        AccoultListAndDetailsFragment fragment = AccoultListAndDetailsFragment.newInstance(details);
        host(fragment);
        Dialog before = ShadowDialog.getLatestDialog();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != before);
        rows(fragment, R.id.accountListRV, details.getAccountDetail().size());
        // The cast requires the refusal to arrive as a MaterialDialog.
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString();
    }

    @Test
    public void bankRefusesWrongMpinOthersAccountAndExpiredSession() throws Exception {
        // An account that the stub bank does not find for this session.
        Details others = new Gson().fromJson("{accountDetail:[{accountNumber:'0020100003',primary:'true',interestRate:'6.5',branchCode:'002'}]}", Details.class);
        assertEquals("Account not found", refusal(others));
        // With a changed stored MPIN, the bank answers the fragment's request with Invalid MPIN.
        preferences.setMpin("9999");
        assertEquals("Invalid MPIN", refusal(details));
        // After sessions expire, the dialog shows the app's own session-expired string, not text
        // taken from the bank.
        bank.expireSessions();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.sessionExpired_msg), refusal(details));
    }
}
