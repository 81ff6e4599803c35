/*
 * Replaces the static getBitmap with a read of the uri's stream and a BitmapFactory decode.
 */
package com.nornerix.microbanking;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;

/** MediaStore.Images.Media.getBitmap decoding the file as the platform does (Robolectric's returns a blank bitmap). */
@Implements(MediaStore.Images.Media.class)
public class RealMediaStoreBitmapShadow {
    @Implementation
    protected static Bitmap getBitmap(ContentResolver cr, Uri url) throws IOException {
        // The stream is closed after decoding. A missing file surfaces as the IOException from
        // openInputStream, and data that is not an image gives null.
        try (InputStream in = cr.openInputStream(url)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
