/*
 * Tests the offline SMS-mode home screen for a logged-in member against the stub bank. It covers
 * the quick-service and my-account lists, the balance show/hide toggle, switching the primary
 * account, and pull-to-refresh. setUp starts the stub, logs in and only then builds
 * SMSModeActivity, so each test begins with stored session data. row forces a RecyclerView to lay
 * out so its view holders exist, and click returns the intent a tap started; together they let
 * each test trace a list row to the screen it opens.
 */
package com.nornerix.microbanking.internetIsNotConnected;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.TestSupport;
import com.nornerix.microbanking.bankingTab.balanceInquiry.BalanceInquiryActivity;
import com.nornerix.microbanking.bankingTab.cheque.ChequeRequestActivity;
import com.nornerix.microbanking.bankingTab.statement.ministatement.MiniStatementActivity;
import com.nornerix.microbanking.login.LoginActivity;
import com.nornerix.microbanking.main.home.serviceList.ServiceListActivity;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.topupAll.TopUpActivity;
import com.nornerix.microbanking.topupAll.mobiletopup.MobleTopUpActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import bankstub.BankServer;

@RunWith(RobolectricTestRunner.class)
public class SMSModeActivityTest {
    private BankServer bank;
    private SMSModeActivity activity;

    @Before
    public void setUp() throws Exception {
        bank = TestSupport.startBank();
        TestSupport.login("9841000001", "1234");
        activity = Robolectric.buildActivity(SMSModeActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        bank.stop();
    }

    /**
     * RecyclerView creates no view holders until it is measured and laid out, so an exact
     * 1000x1000 pass is forced first; after that, findViewHolderForAdapterPosition returns a
     * holder for each row that fits.
     */
    private View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 1000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private Intent click(View view) {
        view.performClick();
        // Returns null when the tap started no activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void quickServicesOpenByServiceCount() {
        RecyclerView rv = activity.findViewById(R.id.quickServicesRV);
        // The three quick-service rows route to different screens: row 0 to mobile top-up with its
        // operator data and categoryId 1, row 1 to ServiceListActivity, and row 2 to TopUpActivity
        // with a parcelled ServiceDetail.
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("Tv", ((TextView) row(rv, 1).findViewById(R.id.myAccountTitle)).getText().toString());

        Intent topUp = click(row(rv, 0));
        assertEquals(MobleTopUpActivity.class.getName(), topUp.getComponent().getClassName());
        assertTrue(topUp.getStringExtra("data").contains("Ncell Prepaid"));
        assertEquals(1, topUp.getLongExtra("categoryId", 0));

        Intent tv = click(row(rv, 1));
        assertEquals(ServiceListActivity.class.getName(), tv.getComponent().getClassName());
        // The row shows "Tv", but the title extra passed on is "TV".
        assertEquals("TV", tv.getStringExtra("title"));
        assertTrue(tv.getStringExtra("services").contains("Dish Home"));

        Intent landline = click(row(rv, 2));
        assertEquals(TopUpActivity.class.getName(), landline.getComponent().getClassName());
        ServiceDetail service = Parcels.unwrap(landline.getParcelableExtra("service"));
        assertEquals("NTC Landline", service.getName());

        RecyclerView myAccount = activity.findViewById(R.id.myAccountRV);
        // The my-account rows 0 to 2 open balance inquiry, mini statement and cheque request, in
        // that order.
        assertEquals(BalanceInquiryActivity.class.getName(), click(row(myAccount, 0)).getComponent().getClassName());
        assertEquals(MiniStatementActivity.class.getName(), click(row(myAccount, 1)).getComponent().getClassName());
        assertEquals(ChequeRequestActivity.class.getName(), click(row(myAccount, 2)).getComponent().getClassName());
    }

    @Test
    public void detailsToggleAndChangeAccountMakesItPrimary() {
        TmkSharedPreferences preferences = new TmkSharedPreferences(activity);
        // The balance starts masked; each tap on lvUserDetails flips both the displayed balance
        // and the stored preference.
        assertEquals("XXXXXX.XX", text(R.id.profileBalance));
        activity.findViewById(R.id.lvUserDetails).performClick();
        assertEquals("NPR 52000.0", text(R.id.profileBalance));
        assertTrue(preferences.getIshideShowUserView());
        activity.findViewById(R.id.lvUserDetails).performClick();
        assertEquals("XXXXXX.XX", text(R.id.profileBalance));
        assertEquals(false, preferences.getIshideShowUserView());

        activity.findViewById(R.id.changeAccount).performClick();
        // Change account opens a dialog listing both accounts, and choosing row 1 makes the
        // current account the displayed and primary one.
        RecyclerView accounts = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view_account_number);
        assertEquals(2, accounts.getAdapter().getItemCount());
        assertEquals("001SA0010100001", ((TextView) row(accounts, 0).findViewById(R.id.acc_number)).getText().toString());
        row(accounts, 1).performClick();
        assertEquals("001CA0010200002", text(R.id.profileAccount));
        assertEquals("NPR 8000.0", text(R.id.profileBalance));
        assertEquals("Current A/C", text(R.id.changeAccount));
        // The [^}]* parts keep each match inside one account's JSON object, so this checks that
        // the first account's primary is "false" and the second's is "true", in that order.
        assertTrue(preferences.getUserDetails().matches(".*0010100001[^}]*\"primary\":\"false\".*0010200002[^}]*\"primary\":\"true\".*"));
        activity.findViewById(R.id.lvUserDetails).performClick();
        // A further tap still shows 8000.0, the switched account's balance, not the original
        // 52000.0.
        assertEquals("NPR 8000.0", text(R.id.profileBalance));
    }

    @Test
    public void pullToRefreshOpensLoginOnlineElseAToast() throws Exception {
        // The refresh listener is read from SwipeRefreshLayout's private mListener field by
        // reflection, so onRefresh can be called directly without simulating a swipe.
        Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        SwipeRefreshLayout.OnRefreshListener listener = (SwipeRefreshLayout.OnRefreshListener) field.get(activity.findViewById(R.id.swipeRefresh));
        listener.onRefresh();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Clearing the active network info makes the device appear offline, so the second refresh
        // shows the connect_network toast instead of opening login.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        listener.onRefresh();
        assertEquals(activity.getString(R.string.connect_network), ShadowToast.getTextOfLatestToast());
    }
}
