package com.nornerix.microbanking.qr.qrpayment.QRDAO;

/** The bank's answer for an own-bank QR payment. */
public class QRResponse {
}
