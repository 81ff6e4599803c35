/*
 * Posts a system notification for a push message, expanded with a picture when one can be
 * downloaded. showNotificationMessage builds the notification with the given intent as its tap
 * action and blocks the calling thread on the download. It then makes sure the channel exists on
 * Android 8.0 and later, and posts the notification.
 */
package com.nornerix.microbanking.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.nornerix.microbanking.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** Posts a push message with its picture (fetched from the bank; the push service runs off the main thread). */
public class NotificationUtils {
    private static final String TAG = "NotificationUtils";
    private final Context context;

    public NotificationUtils(Context context) {
        this.context = context;
    }

    public void showNotificationMessage(String title, String message, String timeStamp, Intent intent, String imageUrl) {
        String channelId = context.getString(R.string.default_notification_channel_id);
        // One id serves as both the PendingIntent request code and the notification id. Each
        // notification therefore keeps its own intent extras, because FLAG_UPDATE_CURRENT only
        // replaces the extras of a matching PendingIntent. The cast keeps only the low 32 bits of
        // the time.
        int id = (int) System.currentTimeMillis();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_stat_notification_icon)
                .setContentTitle(title)
                .setContentText(message)
                .setSubText(timeStamp)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, id, intent,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        // A null picture leaves the plain text layout.
        Bitmap picture = download(imageUrl);
        if (picture != null) {
            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(picture).setSummaryText(message));
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8.0; there the channel must exist before notify, or the
        // notification is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(channelId,
                    context.getString(R.string.default_channel_name), NotificationManager.IMPORTANCE_HIGH));
        }
        manager.notify(id, builder.build());
    }

    private Bitmap download(String imageUrl) {
        // A null or malformed URL throws MalformedURLException, which is an IOException, so it is
        // logged and yields null like a failed download.
        try (InputStream in = new URL(imageUrl).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Log.e(TAG, "Image not loaded: " + imageUrl, e);
            return null;
        }
    }
}
