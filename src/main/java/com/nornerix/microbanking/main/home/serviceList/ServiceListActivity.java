package com.nornerix.microbanking.main.home.serviceList;

import androidx.appcompat.app.AppCompatActivity;

/** The services of a category (SMSModeActivity hands it the services and title). Its callers only start it. */
public class ServiceListActivity extends AppCompatActivity {
}
