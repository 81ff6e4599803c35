package com.nornerix.microbanking.connectIps;

import androidx.appcompat.app.AppCompatActivity;

/** ConnectIPS bank transfer for a scanned QR (QrScannerActivity hands it the QR details). Its callers only start it. */
public class ConnectIPSActivity extends AppCompatActivity {
}
