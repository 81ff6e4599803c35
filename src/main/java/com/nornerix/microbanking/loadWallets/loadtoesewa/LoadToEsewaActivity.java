package com.nornerix.microbanking.loadWallets.loadtoesewa;

import androidx.appcompat.app.AppCompatActivity;

/** Wallet load for a scanned wallet QR (QrScannerActivity hands it the QR and wallet). Its callers only start it. */
public class LoadToEsewaActivity extends AppCompatActivity {
}
