/*
 * Builds the member's home screen as a tabbed pager. Two tabs (Smart Sapati and Accounts) are
 * added at once; three more (Notifications, Notices, Coop Details) are added only after the notice
 * details arrive from the notification presenter. fragments and titles are parallel lists kept in
 * the same order, handed to the pager's adapter and extended in setNoticeDetailSuccess. As the
 * presenter's view it also shows progress and error dialogs, and sends the member to the lock
 * screen when the access token fails. The toolbar menu opens the QR scanner.
 */
package com.nornerix.microbanking.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.bankingTab.smart_sapati.SmartSapatiFragment;
import com.nornerix.microbanking.base.BaseActivity;
import com.nornerix.microbanking.navigation.coopDetails.CoopDetailsFragment;
import com.nornerix.microbanking.navigation.coopDetails.pojo.CoopDetailsResponse;
import com.nornerix.microbanking.notification.model.NotificationContract;
import com.nornerix.microbanking.notification.model.NotificationPresenter;
import com.nornerix.microbanking.notification.noticeAndNotification.CoopDetailNoticeFragment;
import com.nornerix.microbanking.notification.noticeAndNotification.NotificationFragment;
import com.nornerix.microbanking.notification.pojo.NotificationResponseDetail;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.profile.model.Details;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.CustomerDetailAdapter;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.ShareLoanNdDepositeContainer;
import com.nornerix.microbanking.utility.CustomProgressDialogFragment;
import com.nornerix.microbanking.utility.Utility;
import com.nornerix.microbanking.qr.qrpayment.QrScannerActivity;

import java.util.ArrayList;
import java.util.List;

/** The member's home: the app's screens as tabs. */
public class MainActivity extends BaseActivity implements NotificationContract.View {
    /**
     * Parallel to titles: the fragment at index i is shown under the title at index i, so both
     * lists must always grow together.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private ViewPager viewPager;
    private NotificationContract.Presenter notificationPresenter;
    private CustomProgressDialogFragment progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the toolbar was just installed as the
        // action bar.
        getSupportActionBar().setTitle(R.string.app_name);

        viewPager = findViewById(R.id.viewPager);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        fragments.add(SmartSapatiFragment.newInstance());
        titles.add("Smart Sapati");
        fragments.add(ShareLoanNdDepositeContainer.newInstance(
                new Gson().fromJson(new TmkSharedPreferences(this).getUserDetails(), Details.class)));
        titles.add("Accounts");
        showTabs();
        // Called after showTabs, so TabLayout builds its tabs from an adapter that is already
        // attached.
        tabLayout.setupWithViewPager(viewPager);
        new NotificationPresenter(this, ((MoboScanApplication) getApplication()).getDaoSession(),
                new TmkSharedPreferences(this));
        // notificationPresenter is assigned only in setPresenter, so this call depends on the
        // presenter having registered itself while it was constructed on the line above.
        notificationPresenter.getNoticeDetails();
    }

    private void showTabs() {
        viewPager.setAdapter(new CustomerDetailAdapter(getSupportFragmentManager(), fragments, titles));
    }

    @Override
    public void setNoticeDetailSuccess(CoopDetailsResponse coopDetailsResponse) {
        // Example: the pager goes from 2 tabs to 5; a second call would append three more, because
        // the lists are not checked for tabs already added.
        fragments.add(new NotificationFragment());
        titles.add("Notifications");
        fragments.add(CoopDetailNoticeFragment.newInstance(coopDetailsResponse.getDetails()));
        titles.add("Notices");
        fragments.add(CoopDetailsFragment.newInstance(coopDetailsResponse.getDetails()));
        titles.add("Coop Details");
        // notifyDataSetChanged makes the pager re-read the adapter's page count after the lists
        // have grown.
        viewPager.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void setupNotificationSuccess(List<NotificationResponseDetail> responseDetails) {
    }

    @Override
    public void setNotificationSeenSuccess(Object response) {
    }

    @Override
    public void setPresenter(NotificationContract.Presenter presenter) {
        notificationPresenter = presenter;
    }

    @Override
    public void initToolbar() {
    }

    @Override
    public void initViews() {
    }

    @Override
    public void showProgress(String title, String message) {
        // The title and message are not shown; the dialog comes from Utility.showCustomDialog and
        // is kept so hideProgress can close it.
        progressDialog = Utility.showCustomDialog(this);
    }

    @Override
    public void hideProgress() {
        // dismissAllowingStateLoss lets the dialog close even if the response arrives after the
        // activity has saved its state.
        progressDialog.dismissAllowingStateLoss();
    }

    @Override
    public void showErrorMsg(String title, String message) {
        Utility.showInfoDialog(this, title, message);
    }

    @Override
    public void showSuccessSms(String message) {
    }

    @Override
    public void accessTokenFailed(boolean isExpired) {
        // Whether the token expired or failed for another reason, the member is sent to the lock
        // screen tagged "main".
        showLockScreen("main");
    }

    @Override
    public void clearFields() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.scanQr) {
            startActivity(new Intent(this, QrScannerActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
