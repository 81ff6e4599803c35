/*
 * Stand-in for ML Kit (com.google.mlkit:barcode-scanning), whose scanner needs an Android-only native library
 * (libbarhopper_v3) that cannot load on this host: only the members the app calls, decoding with ZXing core.
 */
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BarcodeScanner {
    private final BarcodeScannerOptions options;

    BarcodeScanner(BarcodeScannerOptions options) {
        this.options = options;
    }

    /** The barcode found in the image (an empty list when there is none), or the failure. ZXing's detector misses some
     *  codes ML Kit reads, so an image that is just the code is read as such when nothing is detected in it. */
    public Task<List<Barcode>> process(InputImage image) {
        try {
            Bitmap bitmap = image.getBitmapInternal();
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            // Any format list but QR alone reads every format here; ML Kit reads only the listed
            // ones.
            Reader reader = Arrays.equals(options.formats, new int[]{Barcode.FORMAT_QR_CODE}) ? new QRCodeReader() : new MultiFormatReader();
            BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            Result result;
            try {
                result = reader.decode(binary);
            } catch (NotFoundException notDetected) {
                result = reader.decode(binary, Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE));
            }
            // At most one code here; ML Kit lists every code found.
            return Tasks.forResult(Collections.singletonList(new Barcode(result.getText())));
        } catch (ReaderException none) {
            return Tasks.forResult(Collections.emptyList());
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    /** ZXing holds nothing native, so there is nothing to release. */
    public void close() {
    }
}
