/*
 * Lists the user's notifications and marks them seen when the screen opens. onCreateView builds
 * the shared preferences, the database session and a NotificationPresenter with this fragment as
 * its view, and attaches an adapter over an empty list. It then asks the presenter for
 * notifications and reports the current time as the seen time. Results come back through the
 * NotificationContract.View callbacks; of these, only setupNotificationSuccess and the progress
 * methods do any work.
 */
package com.nornerix.microbanking.notification.noticeAndNotification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.databinding.FragmentNewNotificationBinding;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.navigation.coopDetails.pojo.CoopDetailsResponse;
import com.nornerix.microbanking.notification.NotificationAdapter;
import com.nornerix.microbanking.notification.model.NotificationContract;
import com.nornerix.microbanking.notification.model.NotificationPresenter;
import com.nornerix.microbanking.notification.pojo.NotificationResponseDetail;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.utility.CustomProgressDialogFragment;
import com.nornerix.microbanking.utility.Utility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NotificationFragment extends Fragment implements NotificationContract.View {
    private FragmentNewNotificationBinding binding;
    NotificationAdapter notificationAdapter;
    /**
     * Starts empty and is given to the adapter when it is created. Later data arrives through
     * updateList.
     */
    List<NotificationResponseDetail> notificationResponseDetails = new ArrayList<>();
    NotificationContract.Presenter presenter;
    CustomProgressDialogFragment customProgressDialogFragment;
    TmkSharedPreferences sharedPreferences;
    DaoSession daoSession;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_notification,
                container, false);
        sharedPreferences = new TmkSharedPreferences(getContext());
        // Requires the fragment to be attached to an activity whose application is a
        // MoboScanApplication, or the cast fails.
        daoSession = ((MoboScanApplication) getActivity().getApplication()).getDaoSession();
        // The presenter is only asked for data after both the binding and the adapter exist, which
        // setupNotificationSuccess relies on.
        presenter = new NotificationPresenter(this, daoSession, sharedPreferences);
        binding.notificationRV.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        notificationAdapter = new NotificationAdapter(notificationResponseDetails);
        binding.notificationRV.setAdapter(notificationAdapter);
        presenter.getNotifications();
        // Locale.US keeps the digits and separators in the fixed "yyyy-MM-dd HH:mm:ss" form
        // whatever the device locale. The time is taken after getNotifications is called.
        String notificationSeenTime =
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        presenter.setNotificationSeen(notificationSeenTime);
        return binding.getRoot();
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void setPresenter(NotificationContract.Presenter presenter) {
        // Replaces the presenter built in onCreateView.
        this.presenter = presenter;
    }

    @Override
    public void showProgress(String title, String message) {
        // Title and message are unused. Any exception from showing the dialog, such as a failed
        // cast of the activity, is printed and ignored, which leaves no dialog to hide.
        try {
            customProgressDialogFragment = Utility.showCustomDialog((AppCompatActivity) getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideProgress() {
        // The null check covers a hide that comes before any show or after a failed show.
        // dismissAllowingStateLoss lets the dialog close even after the activity state has been
        // saved.
        if (customProgressDialogFragment != null) {
            customProgressDialogFragment.dismissAllowingStateLoss();
        }
    }

    @Override
    public void showErrorMsg(String error, String msg) {

    }

    @Override
    public void showSuccessSms(String message) {

    }

    @Override
    public void accessTokenFailed(boolean isExpired) {

    }

    @Override
    public void clearFields() {

    }

    @Override
    public void setNoticeDetailSuccess(CoopDetailsResponse coopDetailsResponse) {

    }

    @Override
    public void setupNotificationSuccess(List<NotificationResponseDetail> responseDetails) {
        // A null or empty result hides the list and shows the no-data layout without touching the
        // adapter, so any earlier rows stay in it but are hidden.
        if (responseDetails != null && !responseDetails.isEmpty()) {
            notificationAdapter.updateList(responseDetails);
            binding.notificationRV.setVisibility(View.VISIBLE);
            binding.noDataLayout.setVisibility(View.GONE);
        } else {
            binding.notificationRV.setVisibility(View.GONE);
            binding.noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setNotificationSeenSuccess(Object response) {

    }
}
