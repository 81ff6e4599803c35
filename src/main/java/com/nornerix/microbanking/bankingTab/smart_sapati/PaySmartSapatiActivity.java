package com.nornerix.microbanking.bankingTab.smart_sapati;

import androidx.appcompat.app.AppCompatActivity;

/** Smart Sapati repayment (opened from SmartSapatiFragment). Its callers only start it. */
public class PaySmartSapatiActivity extends AppCompatActivity {
}
