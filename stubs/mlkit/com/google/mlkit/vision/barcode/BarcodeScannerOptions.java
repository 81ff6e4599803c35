/*
 * Stand-in for ML Kit (com.google.mlkit:barcode-scanning), whose scanner needs an Android-only native library
 * (libbarhopper_v3) that cannot load on this host: only the members the app calls, decoding with ZXing core.
 */
package com.google.mlkit.vision.barcode;

public class BarcodeScannerOptions {
    final int[] formats;

    private BarcodeScannerOptions(int[] formats) {
        this.formats = formats;
    }

    public static class Builder {
        private int[] formats = new int[0];

        public Builder setBarcodeFormats(int format, int... moreFormats) {
            formats = new int[moreFormats.length + 1];
            formats[0] = format;
            System.arraycopy(moreFormats, 0, formats, 1, moreFormats.length);
            return this;
        }

        public BarcodeScannerOptions build() {
            return new BarcodeScannerOptions(formats);
        }
    }
}
