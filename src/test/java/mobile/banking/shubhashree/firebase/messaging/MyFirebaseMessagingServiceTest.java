package mobile.banking.shubhashree.firebase.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.TestSupport;
import com.nornerix.microbanking.login.LoginActivity;
import com.nornerix.microbanking.model.NoticeDetailDao;
import com.nornerix.microbanking.notice.NoticeDetail;
import com.nornerix.microbanking.notification.NotificationAdsActivity;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.splash.SplashActivity;
import com.nornerix.microbanking.utility.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;

import bankstub.BankServer;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    private BankServer bank;
    private Application app;
    private MyFirebaseMessagingService service;

    @Before
    public void setUp() throws Exception {
        bank = TestSupport.startBank();
        app = RuntimeEnvironment.getApplication();
        // create() runs the service's onCreate, so the tests call its callbacks on a service that
        // has been set up.
        service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    @After
    public void tearDown() {
        bank.stop();
    }

    /**
     * Pairs the varargs as key then value, so ("title", "A", "message", "B") adds two data
     * entries. An odd count reads past the end at i + 1 and throws. "x@fcm" is only the
     * destination the builder requires.
     */
    private static RemoteMessage message(String... keysAndValues) {
        RemoteMessage.Builder builder = new RemoteMessage.Builder("x@fcm");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            builder.addData(keysAndValues[i], keysAndValues[i + 1]);
        }
        return builder.build();
    }

    /**
     * Every notification posted through the system NotificationManager during this test, in the
     * order the shadow keeps them.
     */
    private List<Notification> posted() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * Assumes the extra is set; a notification without it fails here with a NullPointerException,
     * not with an assertion.
     */
    private static String text(Notification notification, String key) {
        return notification.extras.getCharSequence(key).toString();
    }

    /**
     * The Intent wrapped in the notification's PendingIntent, which is what tapping the
     * notification would launch.
     */
    private static Intent tap(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void newTokenIsKeptAtTheBankForTheMember() throws Exception {
        // The login comes first so that a session exists for member 9841000001 when the token
        // arrives.
        TestSupport.login("9841000001", "1234");
        service.onNewToken("device-token-1");
        // Polls instead of asserting at once, because the upload may finish after onNewToken
        // returns.
        TestSupport.waitFor(() -> bank.member("9841000001").has("deviceToken"));

        assertEquals("device-token-1", bank.member("9841000001").get("deviceToken").getAsString());
        // The second member must stay untouched, so the token goes only to the logged-in member.
        assertFalse(bank.member("9841000002").has("deviceToken"));
    }

    @Test
    public void dataMessageIsPostedAndOpensTheApp() {
        // "OTHERCOOP" is not Constant.CLIENT_ID, so this is another cooperative's message.
        service.onMessageReceived(message("title", "Dashain offer", "message", "Low rates this week",
                "date", "2024-10-01", "clientId", "OTHERCOOP"));

        Notification notification = posted().get(0);
        assertEquals("Dashain offer", text(notification, Notification.EXTRA_TITLE));
        assertEquals("Low rates this week", text(notification, Notification.EXTRA_TEXT));
        assertEquals(SplashActivity.class.getName(), tap(notification).getComponent().getClassName());
        // The tap intent carries the body under "notificationMsg" for the splash screen.
        assertEquals("Low rates this week", tap(notification).getStringExtra("notificationMsg"));
        // another cooperative's message is neither kept nor broadcast
        assertEquals(0, ((MoboScanApplication) app).getDaoSession().getNoticeDetailDao().count());
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());

        // Moves the clock on a minute before the second message, which the test then expects as a
        // second notification next to the first.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        service.onMessageReceived(message("title", "Tihar offer", "message", "Gold loans", "clientId", "OTHERCOOP"));
        assertEquals(2, posted().size());
        // Each notification must open with its own text, so the second pending intent may not
        // overwrite the first one's extras.
        for (Notification each : posted()) {
            assertEquals(text(each, Notification.EXTRA_TEXT), tap(each).getStringExtra("notificationMsg"));
        }
    }

    @Test
    public void advertisementShowsTheBanksPictureAndOpensTheAdsScreen() {
        service.onMessageReceived(message("title", "New saving scheme", "message", "Open it today",
                "type", "Advertisement", "image", "files/push/scheme.png", "clientId", "OTHERCOOP"));

        Notification notification = posted().get(0);
        assertEquals("New saving scheme", text(notification, Notification.EXTRA_TITLE));
        assertEquals(64, ((Bitmap) notification.extras.getParcelable(Notification.EXTRA_PICTURE)).getWidth());
        assertEquals(NotificationAdsActivity.class.getName(), tap(notification).getComponent().getClassName());
        assertEquals("Advertisement", tap(notification).getStringExtra("NOTIFICATION_TYPE"));
        // Starts the ads screen with the very intent the notification would fire, to check that
        // the title and message arrive on screen.
        NotificationAdsActivity ads = Robolectric.buildActivity(NotificationAdsActivity.class, tap(notification)).setup().get();
        assertEquals("New saving scheme", ((TextView) ads.findViewById(R.id.titleTV)).getText().toString());
        assertEquals("Open it today", ((TextView) ads.findViewById(R.id.messageTV)).getText().toString());

        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        // a later one, without a message or a clientId
        service.onMessageReceived(message("title", "Festival deposit", "type", "Advertisement", "image", "files/push/scheme.png"));
        assertEquals(2, posted().size());
        for (Notification each : posted()) {
            assertEquals(text(each, Notification.EXTRA_TITLE), tap(each).getStringExtra("notificationTitle"));
        }
    }

    @Test
    public void logoutMessageEndsTheSession() throws Exception {
        TestSupport.login("9841000001", "1234");
        // Drops the activity starts left from logging in, so the next started activity can only
        // come from the logout message.
        shadowOf(app).clearNextStartedActivities();
        service.onMessageReceived(message("message", "logout", "clientId", Constant.CLIENT_ID));

        // An empty token means the stored session is gone.
        assertEquals("", new TmkSharedPreferences(app).getToken());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // A logout message is acted on silently; nothing is posted.
        assertTrue(posted().isEmpty());
    }

    @Test
    public void ownCooperativesMessageIsKeptAndBroadcast() {
        // Carries this app's own Constant.CLIENT_ID, so the message is expected to be stored and
        // broadcast as well as posted.
        service.onMessageReceived(message("title", "AGM notice", "message", "AGM on Friday",
                "date", "2024-10-01", "clientId", Constant.CLIENT_ID));

        NoticeDetailDao noticeDetailDao = ((MoboScanApplication) app).getDaoSession().getNoticeDetailDao();
        List<NoticeDetail> notices = noticeDetailDao.loadAll();
        assertEquals(1, notices.size());
        assertEquals("AGM on Friday", notices.get(0).getDescription());
        Intent broadcast = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("notificationBroadcast", broadcast.getAction());
        assertEquals("AGM notice", broadcast.getStringExtra("notificationTitle"));
        // The broadcast's "notificaitonId" extra (spelled as the app reads it) must match the id
        // of the stored row; 0 is the fallback if the extra is absent.
        assertEquals(notices.get(0).getId().intValue(), broadcast.getIntExtra("notificaitonId", 0));
        assertEquals(1, posted().size());
        // an untitled one is broadcast but not kept
        service.onMessageReceived(message("title", "", "message", "x", "clientId", Constant.CLIENT_ID));
        assertEquals(1, noticeDetailDao.count());
        assertEquals(2, shadowOf(app).getBroadcastIntents().size());
    }

    @Test
    public void notificationOnlyMessagePostsItsTitleAndBody() {
        // Builds the message from a raw bundle with no data keys. The gcm.n. keys are the ones
        // RemoteMessage reads for its notification part, so only a title and body come in.
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", "Holiday");
        bundle.putString("gcm.n.body", "Closed on Monday");
        service.onMessageReceived(new RemoteMessage(bundle));

        Notification notification = posted().get(0);
        assertEquals("Holiday", text(notification, Notification.EXTRA_TITLE));
        assertEquals("Closed on Monday", text(notification, Notification.EXTRA_TEXT));
        assertEquals(SplashActivity.class.getName(), tap(notification).getComponent().getClassName());
    }
}
