/*
 * Stand-in for ML Kit (com.google.mlkit:barcode-scanning), whose scanner needs an Android-only native library
 * (libbarhopper_v3) that cannot load on this host: only the members the app calls, decoding with ZXing core.
 */
package com.google.mlkit.vision.barcode.common;

public class Barcode {
    public static final int FORMAT_QR_CODE = 256;

    private final String rawValue;

    public Barcode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String getRawValue() {
        return rawValue;
    }
}
