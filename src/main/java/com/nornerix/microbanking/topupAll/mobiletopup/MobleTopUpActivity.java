package com.nornerix.microbanking.topupAll.mobiletopup;

import androidx.appcompat.app.AppCompatActivity;

/** Mobile top-up (SMSModeActivity hands it the services and category id). Its callers only start it. */
public class MobleTopUpActivity extends AppCompatActivity {
}
