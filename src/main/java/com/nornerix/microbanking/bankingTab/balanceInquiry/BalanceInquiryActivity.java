package com.nornerix.microbanking.bankingTab.balanceInquiry;

import androidx.appcompat.app.AppCompatActivity;

/** Balance inquiry (opened from SMS mode). Its callers only start it. */
public class BalanceInquiryActivity extends AppCompatActivity {
}
