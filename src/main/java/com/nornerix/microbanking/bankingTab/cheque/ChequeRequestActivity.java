package com.nornerix.microbanking.bankingTab.cheque;

import androidx.appcompat.app.AppCompatActivity;

/** Cheque request (opened from SMS mode). Its callers only start it. */
public class ChequeRequestActivity extends AppCompatActivity {
}
