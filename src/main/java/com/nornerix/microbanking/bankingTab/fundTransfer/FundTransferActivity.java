package com.nornerix.microbanking.bankingTab.fundTransfer;

import androidx.appcompat.app.AppCompatActivity;

/** Fund transfer to a scanned account (QrScannerActivity hands it the QR details). Its callers only start it. */
public class FundTransferActivity extends AppCompatActivity {
}
