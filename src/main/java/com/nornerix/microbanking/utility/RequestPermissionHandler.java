/*
 * Narrows the requested permissions to those not yet granted. It then either answers at once or
 * launches one system request for the rest and maps the outcome to success or failure.
 */
package com.nornerix.microbanking.utility;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Asks for the permissions not yet granted; the answer comes back through the activity's result registry. */
public class RequestPermissionHandler {

    public interface RequestPermissionListener {
        void onSuccess();

        void onFailed();
    }

    /**
     * Kept in a field so the result lambda can unregister the same launcher it came from; it is
     * assigned before launch, so it is set when the result arrives.
     */
    private ActivityResultLauncher<String[]> launcher;

    public void requestPermission(Activity activity, String[] permissions, int requestCode,
                                  RequestPermissionListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When everything is already granted, including an empty array, onSuccess runs at once on
        // the caller's thread and nothing is registered.
        if (missing.isEmpty()) {
            listener.onSuccess();
            return;
        }
        // Registering with the registry directly, not through registerForActivityResult, ties
        // nothing to the lifecycle, which is why the callback unregisters itself. The activity
        // must be a ComponentActivity, or the cast throws ClassCastException. The key includes
        // requestCode.
        launcher = ((ComponentActivity) activity).getActivityResultRegistry().register("permissions" + requestCode,
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher.unregister();
                    // One denial among the missing permissions is enough for onFailed; for
                    // example, camera granted and storage denied gives onFailed.
                    if (result.containsValue(false)) {
                        listener.onFailed();
                    } else {
                        listener.onSuccess();
                    }
                });
        launcher.launch(missing.toArray(new String[0]));
    }
}
