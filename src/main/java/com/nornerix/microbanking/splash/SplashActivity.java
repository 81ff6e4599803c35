/*
 * Chooses the first real screen from the network state at launch, then closes itself.
 */
package com.nornerix.microbanking.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.nornerix.microbanking.internetIsNotConnected.SMSModeActivity;
import com.nornerix.microbanking.login.LoginActivity;
import com.nornerix.microbanking.utility.Utility;

/** The app's start: login when online, SMS mode when not. */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The network is checked once, at start; going online or offline later does not change the
        // choice.
        if (Utility.isNetworkConnected()) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            startActivity(new Intent(this, SMSModeActivity.class));
        }
        // Finishing takes the splash off the back stack, so back from login or SMS mode leaves the
        // app instead of coming back here.
        finish();
    }
}
