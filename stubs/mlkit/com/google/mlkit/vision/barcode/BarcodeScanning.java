/*
 * Stand-in for ML Kit (com.google.mlkit:barcode-scanning), whose scanner needs an Android-only native library
 * (libbarhopper_v3) that cannot load on this host: only the members the app calls, decoding with ZXing core.
 */
package com.google.mlkit.vision.barcode;

public class BarcodeScanning {
    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return new BarcodeScanner(options);
    }
}
