/*
 * Base for screens that can end the session; showLockScreen sends the member to login.
 */
package com.nornerix.microbanking.base;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.nornerix.microbanking.login.LoginActivity;

public abstract class BaseActivity extends AppCompatActivity {

    /** The session is over: back to login. */
    public void showLockScreen(String from) {
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so Back cannot return to
        // this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
