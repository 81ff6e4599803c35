package com.nornerix.microbanking.notification;

import androidx.appcompat.app.AppCompatActivity;

/** An advertisement notification's screen (the push service's tap target). Its callers only start it. */
public class NotificationAdsActivity extends AppCompatActivity {
}
