/*
 * Turns Firebase Cloud Messaging pushes into system notifications and, for this app's own client
 * code, into stored notices plus an in-app broadcast. onMessageReceived reads a "type" from the
 * data map, then either logs the user out or calls sendNotification, which picks a target activity
 * and shows the notification. When the clientId matches, it also calls broadcastNotifications,
 * which stores a NoticeDetail and sends a package-scoped broadcast. New device tokens go to a
 * presenter that reaches the service through setPresenter.
 */
package mobile.banking.shubhashree.firebase.messaging;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.NoticeDetailDao;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.notice.NoticeDetail;
import com.nornerix.microbanking.notification.NotificationAdsActivity;
import com.nornerix.microbanking.notification.NotificationUtils;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.splash.SplashActivity;
import com.nornerix.microbanking.utility.Constant;
import com.nornerix.microbanking.utility.Utility;

import java.util.List;
import java.util.Map;

import mobile.banking.shubhashree.R;
import mobile.banking.shubhashree.firebase.instanceId.MyFirebaseContract;
import mobile.banking.shubhashree.firebase.instanceId.MyFirebasePresenter;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService
        implements MyFirebaseContract.View {
    /**
     * Assigned only by setPresenter, so onNewToken depends on that call having happened before a
     * token arrives.
     */
    private MyFirebaseContract.Presenter presenter;
    private static final String TAG = "MessagingService";

    @Override
    public void onCreate() {
        super.onCreate();
        DaoSession daoSession = ((MoboScanApplication) getApplication()).getDaoSession();
        TmkSharedPreferences tmkSharedPreferences = new TmkSharedPreferences(getApplicationContext());
        // The constructed presenter is not kept here; the field is filled only if setPresenter is
        // called with it.
        new MyFirebasePresenter(this,daoSession, tmkSharedPreferences);
    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        Log.d(TAG, "token received");
        presenter.registerDeviceToken(token);
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {

        Log.e("data", remoteMessage.getData().toString());

        // Stays "Normal" when the payload has no "type" key or reading it throws; the exception is
        // only printed.
        String type = "Normal";
        try {
            Map<String, String> params = remoteMessage.getData();
            JSONObject object = new JSONObject(params);
            Log.e("JSON_OBJECT", object.toString());

            if (object.has("type")) {
                type = object.getString("type");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Check if message contains a data payload.
        remoteMessage.getData().remove("notification");

        if (remoteMessage.getData().size() > 0) {
            Log.i(TAG, "Message data payload: " + remoteMessage.getData());

            // Substring match, so any message text containing "logout" (for example "Please logout
            // now") signs the user out and shows nothing.
            if (remoteMessage.getData().get("message") != null && remoteMessage.getData().get("message").contains("logout")) {
                Utility.logOutUser(getApplicationContext());
            } else {
                // The (int) cast keeps only the low 32 bits of the millisecond clock, so the id
                // can be negative. The same value is the notification id, the PendingIntent
                // request code and the stored NoticeDetail id.
                long timeMilli = System.currentTimeMillis();

                if (remoteMessage.getData().get("image") != null)
                    sendNotification((int) timeMilli, remoteMessage.getData().get("title"),
                            remoteMessage.getData().get("message"),
                            remoteMessage.getData().get("date"),
                            remoteMessage.getData().get("image"),
                            remoteMessage.getData().get("clientId"), type);
                else
                    sendNotification((int) timeMilli, remoteMessage.getData().get("title"),
                            remoteMessage.getData().get("message"),
                            remoteMessage.getData().get("date"),
                            null,
                            remoteMessage.getData().get("clientId"), type);

                // Runs only for this app's client code, case-insensitively. A missing clientId
                // compares false, so such messages are shown but neither stored nor broadcast.
                if (Constant.CLIENT_ID.equalsIgnoreCase(remoteMessage.getData().get("clientId"))) {
                    broadcastNotifications(remoteMessage.getData().get("title"),
                            remoteMessage.getData().get("message"),
                            remoteMessage.getData().get("date"),
                            (int) timeMilli,
                            remoteMessage.getData().get("image"),
                            remoteMessage.getData().get("clientId"), type);
                }


            }
        } else

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.i(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());

            long timeMilli = System.currentTimeMillis();
            // Notification-only messages have no date, image or clientId, so created is "" and the
            // other two are null, which routes to the plain builder below.
            sendNotification((int) timeMilli, remoteMessage.getNotification().getTitle(),
                    remoteMessage.getNotification().getBody(), "", null, null, type);
        }
    }


    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    private void sendNotification(int id, String title, String message,
                                  String created, String image, String clientId, String type) {

        final String default_notification_channel_id = getString(R.string.default_notification_channel_id);

        Class target;
        // Application context is checked, not an activity, so SplashActivity is chosen unless that
        // context is a MainActivity.
        if (!(this.getApplicationContext() instanceof MainActivity))
            target = SplashActivity.class;
        else
            target = MainActivity.class;

        // An "Advertisement" type overrides the earlier choice regardless of context.
        if (type.equals("Advertisement"))
            target = NotificationAdsActivity.class;

        Intent notificationIntent = new Intent(this, target);
        // Receiving activities read these keys, so their spelling, including "notificaitonId",
        // must stay as is.
        notificationIntent.putExtra("HAS_NOTIFICATION", true);
        notificationIntent.putExtra("NOTIFICATION_TYPE", type);
        notificationIntent.putExtra("notificationTitle", title);
        notificationIntent.putExtra("notificationMsg", message);
        notificationIntent.putExtra("notificationDateTime", created);
        notificationIntent.putExtra("notificaitonId", id);
        notificationIntent.putExtra("code", clientId);
        notificationIntent.putExtra("image", image);
        // Brings an existing instance of the target activity to the front instead of stacking a
        // new one.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);


        int flag;

        PendingIntent pendingIntent;
        // FLAG_IMMUTABLE exists from API 23 onward; older devices get a one-shot intent instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flag = PendingIntent.FLAG_IMMUTABLE;
        } else {
            flag = PendingIntent.FLAG_ONE_SHOT;
        }
        // Passing id as the request code makes each notification's PendingIntent distinct, so
        // later messages don't overwrite earlier extras.
        pendingIntent = PendingIntent.getActivity(this, id, notificationIntent,
                flag);

        // Image notifications go through NotificationUtils with the intent itself and an absolute
        // URL built from BASE_URL; the pendingIntent above is used only in the else branch.
        if(image != null) {
            NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
            notificationUtils.showNotificationMessage(title, message, created, notificationIntent, NetworkUtil.BASE_URL + image);
        }
        else {
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, default_notification_channel_id)
                            .setSmallIcon(R.drawable.ic_stat_notification_icon)
                            .setContentTitle(title)
                            .setContentText(message)
                            .setAutoCancel(true)
                            .setSound(defaultSoundUri)
                            .setContentIntent(pendingIntent);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Accent colour is applied only on API 30 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                notificationBuilder.setColor(ContextCompat.getColor(this,R.color.colorPrimary));
            }

            if (notificationManager != null) {

                // The channel is created only on API 28+. Creating one that already exists with
                // the same id is allowed, so doing this on every message is harmless.
                if (Build.VERSION_CODES.P <= Build.VERSION.SDK_INT) {
                    // Channel human readable title
                    NotificationChannel notificationChannel =
                            new NotificationChannel(default_notification_channel_id, getString(R.string.default_channel_name), NotificationManager.IMPORTANCE_HIGH);
                    notificationManager.createNotificationChannel(notificationChannel);
                }

                // Uses the truncated timestamp as the id, so messages arriving in different
                // milliseconds appear as separate notifications.
                notificationManager.notify(id, notificationBuilder.build());
            }
        }


    }

    /**
     * Persists the notice once per id and then tells any in-app receiver about it; the broadcast
     * is sent even when the record already exists or is not saved.
     */
    private void broadcastNotifications(String title, String message,
                                        String created, int id, String image,
                                        String clientId, String type) {


        //First check and add the notification to the database
        final NoticeDetailDao noticeDetailDao = ((MoboScanApplication) this.getApplication()).getDaoSession().getNoticeDetailDao();
        // Loads every stored notice to check the id, so cost grows with the table size.
        List<NoticeDetail> noticeDetailList = noticeDetailDao.loadAll();
        boolean exists = false;

        // exists is overwritten each pass, but the break on a match keeps it true. It ends false
        // only when no stored id equals the new one, including when the table is empty.
        for (NoticeDetail noticeDetail : noticeDetailList) {
            if (noticeDetail.getId() == id) {
                exists = true;
            } else
                exists = false;

            if (exists)
                break;
        }

        if (!exists) {
            // Messages with a null or empty title are never stored, though they are still
            // broadcast.
            if (title != null && !title.isEmpty()) {
                NoticeDetail noticeDetail = new NoticeDetail();
                noticeDetail.setTitle(title);
                noticeDetail.setDescription(message);
                noticeDetail.setCreated(created);
                noticeDetail.setId(id);
                noticeDetail.setClienCode(clientId);
                noticeDetail.setImage(image);
                noticeDetailDao.insert(noticeDetail);
            }
        }

        Intent notification = new Intent("notificationBroadcast");
        // Limiting the broadcast to this package keeps it inside the app; receivers must register
        // for the "notificationBroadcast" action.
        notification.setPackage(getApplicationContext().getPackageName());
        // Keys match those set in sendNotification. The image is not included, so receivers
        // needing it must read the stored NoticeDetail.
        notification.putExtra("HAS_NOTIFICATION", true);
        notification.putExtra("notificationTitle", title);
        notification.putExtra("NOTIFICATION_TYPE",type);
        notification.putExtra("notificationMsg", message);
        notification.putExtra("notificationDateTime", created);
        notification.putExtra("code",clientId);
        notification.putExtra("notificaitonId", id);
        getApplicationContext().sendBroadcast(notification);
    }

    @Override
    public void setPresenter(MyFirebaseContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
