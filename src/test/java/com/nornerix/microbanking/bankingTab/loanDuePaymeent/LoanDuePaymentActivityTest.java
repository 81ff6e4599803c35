/*
 * Robolectric tests of the loan due payment screen against a local test bank server. Each test
 * starts the server, logs in through the login screen and opens the payment screen. It then drives
 * fields, dialogs, the OTP fragment and the MPIN screen, and checks both the texts shown and the
 * balances the server holds. The helpers at the end keep running the main looper while they wait,
 * because bank replies arrive asynchronously and are delivered only as the looper runs.
 */
package com.nornerix.microbanking.bankingTab.loanDuePaymeent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.nornerix.microbanking.ConfirmDialog.ConfirmDataDialog;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.TestSupport;
import com.nornerix.microbanking.authPayment.PaymentAuthenticationActivity;
import com.nornerix.microbanking.bankingTab.fundTransfer.SelectBankBranchActivity;
import com.nornerix.microbanking.databinding.ActivityLoanDuePaymentBinding;
import com.nornerix.microbanking.login.LoginActivity;
import com.nornerix.microbanking.login.verify.VerifyFragment;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.profile.model.Details;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.customerInfo.CustomerLoanInfoDetails;
import com.nornerix.microbanking.utility.ResponseFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import bankstub.BankServer;

@RunWith(RobolectricTestRunner.class)
public class LoanDuePaymentActivityTest {
    /**
     * Started fresh in setUp and stopped in tearDown, so balances and sessions never carry over
     * between tests.
     */
    private BankServer bank;
    private ActivityController<LoanDuePaymentActivity> controller;
    private LoanDuePaymentActivity activity;
    private ActivityLoanDuePaymentBinding binding;

    @Before
    public void setUp() throws Exception {
        bank = TestSupport.startBank();
        // Login must come first, because open reads the member details it leaves in preferences.
        TestSupport.login("9841000001", "1234");
        // Fine 50 + interest 450.5 + installment 5000 gives the 5500.5 the tests expect as the
        // prefilled amount.
        open("50", "450.5", "5000");
    }

    /** The loan's due payment screen, opened as the loan list opens it. */
    private void open(String dueFine, String dueInterest, String dueInstallment) {
        // The amounts are JSON strings, as the screen receives them; branchId 002 is the loan's
        // branch.
        CustomerLoanInfoDetails loan = new Gson().fromJson("{\"accountNumber\":\"0020300004\",\"dueFine\":\"" + dueFine
                + "\",\"dueInterest\":\"" + dueInterest + "\",\"dueInstallment\":\"" + dueInstallment + "\",\"branchId\":\"002\"}",
                CustomerLoanInfoDetails.class);
        // Read back from preferences, so these are the details the login in setUp stored.
        Details details = new Gson().fromJson(new TmkSharedPreferences(RuntimeEnvironment.getApplication()).getUserDetails(), Details.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("dueLoanPaymentAmount", Parcels.wrap(loan));
        bundle.putParcelable("customerAccountDetailsInfo", Parcels.wrap(details));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoanDuePaymentActivity.class)
                .putExtra("where", "loanpay").putExtras(bundle);
        // setup drives create, start and resume, so the fields are filled before open returns.
        // Calling open again replaces controller, activity and binding with a new screen.
        controller = Robolectric.buildActivity(LoanDuePaymentActivity.class, intent).setup();
        activity = controller.get();
        binding = activity.binding;
    }

    @After
    public void tearDown() {
        bank.stop();
    }

    @Test
    public void prefillsTheDueAmountAndBranchAndPicksAnotherBranch() {
        assertEquals("5500.5", binding.etAmount.getText().toString());
        // Account number comes from the loan and holder name from the stored member details; the
        // branch is expected to be the one for branchId 002.
        assertEquals("0020300004", binding.etAccountNumber.getText().toString());
        assertEquals("Ram Bahadur Thapa", binding.etAccountHolderName.getText().toString());
        assertEquals("Lalitpur Branch", binding.selectBranchTV.getText().toString());

        // Tapping the branch row starts the picker for a result; the test builds that picker
        // itself from the captured intent.
        binding.selectBranchLayout.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        SelectBankBranchActivity picker = Robolectric.buildActivity(SelectBankBranchActivity.class, pick.intent).setup().get();
        // The picker's ListView is the first child of its content view; item 2 is the third
        // branch, expected to be Bhaktapur.
        shadowOf((ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(2);
        // Hands the picker's result code and intent to the payment screen, as the system would on
        // return.
        shadowOf(activity).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("Bhaktapur Branch", binding.selectBranchTV.getText().toString());

        // The expected text rules out both the double noise of 0.1 + 0.2 (0.30000000000000004) and
        // the exponent form Double.toString gives for 10000000.3 (1.00000003E7).
        open("0.1", "0.2", "10000000");
        assertEquals("10000000.3", binding.etAmount.getText().toString());
    }

    @Test
    public void emptyFieldsAreRefused() {
        // Remarks is already empty because setUp never fills it, so one click checks all four
        // required-field errors.
        binding.etAccountNumber.setText("");
        binding.etAccountHolderName.setText("");
        binding.etAmount.setText("");
        binding.fundTransferButton.performClick();
        assertEquals("Please enter recipient account number", binding.tilAccount.getError().toString());
        assertEquals("Please enter recipient account name", binding.tilAccountHolderName.getError().toString());
        assertEquals("Please enter amount", binding.tilAmount.getError().toString());
        assertEquals("Please enter remarks", binding.tilRemarks.getError().toString());
        // A single word passes the empty check but not the full-name rule, whose message replaces
        // the earlier error.
        binding.etAccountHolderName.setText("Ram");
        binding.fundTransferButton.performClick();
        assertEquals("Please enter recipient full name", binding.tilAccountHolderName.getError().toString());
        // Runs anything posted, so a dialog that would open asynchronously has had its chance
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(find(ConfirmDataDialog.class));
    }

    @Test
    public void aPoorNameMatchShowsRedAndAGoodOneGreen() throws Exception {
        // Remarks is filled so validation passes, leaving the name as the only thing that differs
        // between the two rounds.
        binding.etRemarks.setText("June installment");
        // Leaves out one of the three words of the prefilled holder name; the screen is expected
        // to show 67% in red.
        binding.etAccountHolderName.setText("Ram Thapa");
        binding.fundTransferButton.performClick();
        ConfirmDataDialog confirm = shown(ConfirmDataDialog.class);
        TextView message = confirm.requireView().findViewById(R.id.tvMessage);
        assertEquals("The account holder's name matches 67%. Do you want to continue?", message.getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.colorRed), message.getCurrentTextColor());
        // Cancel closes the dialog without paying; idling lets the fragment removal finish before
        // the next click.
        confirm.requireView().findViewById(R.id.btnCancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The full name in lower case is expected to score 100% and turn the message green.
        binding.etAccountHolderName.setText("ram bahadur thapa");
        binding.fundTransferButton.performClick();
        message = shown(ConfirmDataDialog.class).requireView().findViewById(R.id.tvMessage);
        assertEquals("The account holder's name matches 100%. Do you want to continue?", message.getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.greenLight), message.getCurrentTextColor());

        // Recreating the screen, as on rotation, is expected to drop the open confirm dialog
        // rather than restore it.
        activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(find(ConfirmDataDialog.class));
    }

    @Test
    public void paysTheLoanThroughConfirmOtpAndMpin() throws Exception {
        // The full path with the right MPIN; the bank's reply then shows in a ResponseFragment.
        enterMpin(payUpToMpin(), "1234");
        TextView message = shown(ResponseFragment.class).requireView().findViewById(R.id.tvMessage);
        assertEquals("Rs. 5500.50 paid from 001SA0010100001 to 002LN0020300004", message.getText().toString());
        // The paying account loses 5500.5 from both its available and actual balances. The loan
        // account, held as a negative balance, moves 5500.5 toward zero.
        assertEquals(52000 - 5500.5, balance("0010100001", "availableBalance"), 0.001);
        assertEquals(52500 - 5500.5, balance("0010100001", "actualBalance"), 0.001);
        assertEquals(-150000 + 5500.5, balance("0020300004", "availableBalance"), 0.001);
    }

    @Test
    public void aWrongMpinIsRefusedAndNothingIsPaid() throws Exception {
        // A wrong MPIN keeps the MPIN screen open, so enterMpin sends no result back to the
        // payment screen.
        PaymentAuthenticationActivity auth = enterMpin(payUpToMpin(), "9999");
        assertFalse(auth.isFinishing());
        assertEquals("Invalid MPIN", ((EditText) auth.findViewById(R.id.etMpin)).getError().toString());
        // Idle first, so a late ResponseFragment would have appeared before asserting that it did
        // not.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(find(ResponseFragment.class));
        // Unchanged balance shows that nothing was debited after the refused MPIN.
        assertEquals(52000, balance("0010100001", "availableBalance"), 0.001);
    }

    @Test
    public void insufficientBalanceShowsTheBanksMessage() throws Exception {
        // 60000 is above the 52000 available in the paying account, so the bank refuses after the
        // MPIN step.
        binding.etAmount.setText("60000");
        enterMpin(payUpToMpin(), "1234");
        assertEquals("Insufficient balance", materialDialogText());
        assertEquals(52000, balance("0010100001", "availableBalance"), 0.001);
    }

    @Test
    public void anExpiredSessionLeadsToTheLockScreen() throws Exception {
        // Invalidates the session the login created, so the next bank call gets a session error.
        bank.expireSessions();
        binding.etRemarks.setText("June installment");
        binding.fundTransferButton.performClick();
        assertEquals("Your session has expired. Please login again to continue.", materialDialogText());
        // Dismissing the session dialog is expected to start LoginActivity.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Transfer, confirm and the OTP the bank sent: the payment then waits on the MPIN screen. */
    private ShadowActivity.IntentForResult payUpToMpin() throws InterruptedException {
        binding.etRemarks.setText("June installment");
        binding.fundTransferButton.performClick();
        // Proceed on the confirm dialog leads to the OTP fragment, which is awaited before typing
        // the OTP the server last sent.
        shown(ConfirmDataDialog.class).requireView().findViewById(R.id.btnProceed).performClick();
        VerifyFragment verify = shown(VerifyFragment.class);
        ((EditText) verify.requireView().findViewById(R.id.etOtp)).setText(bank.lastOtp);
        verify.requireView().findViewById(R.id.btnVerify).performClick();
        // Taken without waiting, so the MPIN screen must already have been started for a result by
        // the time the verify click returns.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private PaymentAuthenticationActivity enterMpin(ShadowActivity.IntentForResult auth, String mpin) {
        // The MPIN screen is built separately from the captured intent, because Robolectric does
        // not launch it by itself.
        PaymentAuthenticationActivity screen = Robolectric.buildActivity(PaymentAuthenticationActivity.class, auth.intent).setup().get();
        ((EditText) screen.findViewById(R.id.etMpin)).setText(mpin);
        screen.findViewById(R.id.btnConfirm).performClick();
        // Only a finished screen has a result; forwarding it delivers the MPIN approval to the
        // payment screen, which then pays.
        if (screen.isFinishing()) {
            shadowOf(activity).receiveResult(auth.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        }
        return screen;
    }

    private String materialDialogText() throws InterruptedException {
        // Waits up to about ten seconds for a MaterialDialog, then reads its content text.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString();
    }

    private double balance(String accountNumber, String field) {
        // Reads the field from the server's current JSON record of that account.
        return bank.account(accountNumber).get(field).getAsDouble();
    }

    private <T extends Fragment> T shown(Class<T> type) throws InterruptedException {
        // find is called again after the wait, because waitFor returns no value; the result is
        // null if the wait timed out.
        TestSupport.waitFor(() -> find(type) != null);
        return find(type);
    }

    private <T extends Fragment> T find(Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // A fragment that is being removed or has no view is skipped, so a just-cancelled
            // dialog does not count as shown.
            if (type.isInstance(fragment) && fragment.getView() != null && !fragment.isRemoving()) {
                return type.cast(fragment);
            }
        }
        return null;
    }
}
