package com.nornerix.microbanking.qr.qrpayment;

import androidx.appcompat.app.AppCompatActivity;

/** Confirmation of a QR payment (Qr_Payment_Activity hands it the payment and account). Its callers only start it. */
public class ConfirmQrPayActivity extends AppCompatActivity {
}
