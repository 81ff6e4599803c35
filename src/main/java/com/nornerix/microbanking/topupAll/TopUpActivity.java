package com.nornerix.microbanking.topupAll;

import androidx.appcompat.app.AppCompatActivity;

/** Top-up of one service (SMSModeActivity hands it the service). Its callers only start it. */
public class TopUpActivity extends AppCompatActivity {
}
