/*
 * Checks where the splash screen sends the user: with Robolectric's default active network it
 * starts login, and with no active network it starts SMS mode.
 */
package com.nornerix.microbanking.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.nornerix.microbanking.internetIsNotConnected.SMSModeActivity;
import com.nornerix.microbanking.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private String next() {
        // Only create runs; the first start the splash activity queued is read back as a class
        // name.
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).create().get();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void onlineOpensLoginOfflineOpensSmsMode() {
        assertEquals(LoginActivity.class.getName(), next());
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(SMSModeActivity.class.getName(), next());
    }
}
