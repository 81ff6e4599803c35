/*
 * Stand-in for ML Kit (com.google.mlkit:barcode-scanning), whose scanner needs an Android-only native library
 * (libbarhopper_v3) that cannot load on this host: only the members the app calls, decoding with ZXing core.
 */
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;

public class InputImage {
    private final Bitmap bitmap;

    private InputImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Ignores the rotation, unlike ML Kit.
     */
    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new InputImage(bitmap);
    }

    public Bitmap getBitmapInternal() {
        return bitmap;
    }
}
