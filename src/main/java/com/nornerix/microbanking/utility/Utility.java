/*
 * Static helpers used across screens: number parsing, a network check, MaterialDialog and fragment
 * dialogs, a branch lookup in the local database, image tinting and logout. No helper keeps state;
 * each works on the context, session or view it is given.
 */
package com.nornerix.microbanking.utility;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.login.LoginActivity;
import com.nornerix.microbanking.model.BranchDetail;
import com.nornerix.microbanking.model.BranchDetailDao;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;

public class Utility {

    public interface OnOkClickListener {
        void onOkClicked();
    }

    /** An amount typed by the member, in whole rupees (0 when it is not a number). */
    public static long parseStringToLong(String value) {
        // Parses as a double, then casts, so the fraction is cut toward zero: "12.9" gives 12,
        // "-3.7" gives -3, "1e30" gives Long.MAX_VALUE and "NaN" gives 0. Null or "abc" throws
        // inside and gives 0.
        try {
            return (long) Double.parseDouble(value);
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean isNetworkConnected() {
        // Reaches the connectivity service through the application object from
        // MoboScanApplication.get(), so callers pass no context.
        ConnectivityManager connectivityManager = (ConnectivityManager) MoboScanApplication.get()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network the info is null, which is reported as not connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static Dialog showInfoDialog(Context context, String title, String message) {
        return new MaterialDialog.Builder(context).title(title).content(message).positiveText(R.string.ok).show();
    }

    public static void showErrorDialog(Context context, String title, String message) {
        // Same dialog as showInfoDialog; the returned Dialog is dropped, so the caller cannot
        // dismiss it in code.
        showInfoDialog(context, title, message);
    }

    public static void showInfoDialogNewWithListener(Context context, String title, String message, OnOkClickListener listener) {
        // The listener runs only on the OK button; closing the dialog any other way does not call
        // it.
        new MaterialDialog.Builder(context).title(title).content(message).positiveText(R.string.ok)
                .onPositive((dialog, which) -> listener.onOkClicked()).show();
    }

    public static MaterialDialog showProgressDialog(Context context, String title, String message) {
        // Indeterminate and not cancelable, so the caller must keep the returned dialog and
        // dismiss it when the work ends.
        return new MaterialDialog.Builder(context).title(title).content(message).progress(true, 0)
                .cancelable(false).show();
    }

    public static CustomProgressDialogFragment showCustomDialog(AppCompatActivity activity) {
        CustomProgressDialogFragment dialogFragment = new CustomProgressDialogFragment();
        // Shown under the tag "progress"; the returned fragment is what the caller later
        // dismisses.
        dialogFragment.show(activity.getSupportFragmentManager(), "progress");
        return dialogFragment;
    }

    /** The name of the branch with this code, from the stored branches. */
    public static String getBranchByCode(DaoSession daoSession, String branchCode) {
        // Matches the branch code exactly; when no row matches, the empty string is returned.
        BranchDetail branchDetail = daoSession.getBranchDetailDao().queryBuilder()
                .where(BranchDetailDao.Properties.BranchCode.eq(branchCode)).unique();
        return branchDetail != null ? branchDetail.getName() : "";
    }

    public static void changeDrawableColor(Context context, ImageView imageView, int colorRes) {
        // colorRes is a color resource id, resolved to an actual color before tinting the image.
        imageView.setColorFilter(ContextCompat.getColor(context, colorRes));
    }

    /** Ends the session: the stored session is cleared and login is shown. */
    public static void logOutUser(Context context) {
        // The stored session is cleared before login opens, so the login screen starts with no
        // session.
        new TmkSharedPreferences(context).clear();
        Intent intent = new Intent(context, LoginActivity.class);
        // CLEAR_TASK with NEW_TASK drops every activity in the task, so back cannot return to
        // signed-in screens; NEW_TASK also lets a non-activity context start it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
