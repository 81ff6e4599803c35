/*
 * Gates an action on one runtime permission. When the permission is already granted it runs the
 * action at once. Otherwise it asks the system, sending the answer to the fragment if one is
 * given, else to the activity. The action is not run again after a later grant; the screen must do
 * that from its permission result for requestCode.
 */
package com.nornerix.microbanking.utility.manager;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.concurrent.Callable;

/** Runs an action that needs a permission now if it is granted, else asks for it (the screen gets the answer). */
public class PermissionManager {
    private final Context context;

    public PermissionManager(Context context) {
        this.context = context;
    }

    public void requestPermission(Activity activity, Fragment fragment, String permission, String rationaleMsg, String warningMsg,
                                  int requestCode, Callable<Void> callback) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            try {
                // Runs synchronously on the caller's thread; any exception the callback throws
                // comes back wrapped in IllegalStateException.
                callback.call();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return;
        }
        // This is true only after an earlier denial, so the first request shows no toast.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            Toast.makeText(context, rationaleMsg, Toast.LENGTH_LONG).show();
        }
        if (fragment != null) {
            fragment.requestPermissions(new String[]{permission}, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }
}
