package com.nornerix.microbanking.qr.qrpayment.QRDAO;

/** The bank's answer for a QPay payment. */
public class QPayPaymentResponse {
}
