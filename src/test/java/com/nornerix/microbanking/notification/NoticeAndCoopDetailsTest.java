/*
 * Tests the notification, notice and coop-detail screens and PDF download against the stub bank.
 * show hosts a fragment in a bare AppCompatActivity and drains the main looper so the fragment's
 * view is settled. details parses coop-detail JSON with Gson, either from the stub's own data or
 * from inline samples, to feed the fragments' newInstance factories. clickRow taps a list row and
 * waits for either a started activity or a dialog. assertPdfOpened checks that the started viewer
 * points at a saved file with the expected name whose bytes begin with the PDF header.
 */
package com.nornerix.microbanking.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.TestSupport;
import com.nornerix.microbanking.download.PdfViewerActivity;
import com.nornerix.microbanking.main.MainActivity;
import com.nornerix.microbanking.navigation.coopDetails.CoopDetailsFragment;
import com.nornerix.microbanking.navigation.coopDetails.CoopDetailsViewActivity;
import com.nornerix.microbanking.navigation.coopDetails.pojo.CoopDetails;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.notification.noticeAndNotification.CoopDetailNoticeFragment;
import com.nornerix.microbanking.notification.noticeAndNotification.NotificationFragment;
import com.nornerix.microbanking.support.FileUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import bankstub.BankServer;

@RunWith(RobolectricTestRunner.class)
public class NoticeAndCoopDetailsTest {
    private BankServer bank;

    @Before
    public void setUp() throws Exception {
        bank = TestSupport.startBank();
    }

    @After
    public void tearDown() {
        bank.stop();
    }

    private static View show(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Idling the main looper runs whatever the fragment posted while it was created, so lists
        // and visibility are final before assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.getView();
    }

    private static List<CoopDetails> details(String json) {
        // An anonymous TypeToken subclass preserves the generic List<CoopDetails> type, which Gson
        // needs to build CoopDetails elements rather than maps.
        return new Gson().fromJson(json, new TypeToken<List<CoopDetails>>() { }.getType());
    }

    private static String text(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.titleTV)).getText().toString();
    }

    /**
     * Watches the application shadow's started activities rather than a single activity's; returns
     * null when the click produced only a dialog.
     */
    private static Intent clickRow(View view, int position) throws InterruptedException {
        RecyclerView list = view.findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        TestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                || ShadowDialog.getLatestDialog() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void assertPdfOpened(Intent intent, String fileName) throws Exception {
        assertEquals(PdfViewerActivity.class.getName(), intent.getComponent().getClassName());
        File file = new File(intent.getStringExtra(PdfViewerActivity.filePath));
        assertEquals(fileName, file.getName());
        // "%PDF" is the standard PDF file header, so this confirms the saved bytes are a PDF
        // rather than some other response body.
        assertTrue(new String(Files.readAllBytes(file.toPath())).startsWith("%PDF"));
    }

    @Test
    public void mainShowsTheCoopTabsAfterLogin() throws Exception {
        TestSupport.login("9841000001", "1234");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        List<String> titles = new ArrayList<>();
        // Tabs appear after the main screen loads, so the test waits for at least three;
        // containsAll then allows extra tabs and any order.
        TestSupport.waitFor(() -> tabs.getTabCount() >= 3);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        assertTrue(titles.containsAll(List.of("Notifications", "Notices", "Coop Details")));
    }

    @Test
    public void notificationsShowAndTheSeenTimeIsKept() throws Exception {
        TestSupport.login("9841000001", "1234");
        View view = show(new NotificationFragment());
        RecyclerView list = view.findViewById(R.id.notificationRV);
        // Waits for both the list to fill and the stub to record a seen time, because the two
        // happen independently.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2
                && bank.member("9841000001").has("notificationSeenTime"));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Interest credited", text(list, 0));
        assertEquals(View.GONE, view.findViewById(R.id.noDataLayout).getVisibility());
        // The seen time must be sent in yyyy-MM-dd HH:mm:ss form.
        assertTrue(bank.member("9841000001").get("notificationSeenTime").getAsString()
                .matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        // The second member has no notifications, so the no-data layout should replace the list.
        TestSupport.login("9841000002", "4321");
        View empty = show(new NotificationFragment());
        TestSupport.waitFor(() -> empty.findViewById(R.id.noDataLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.noDataLayout).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.notificationRV).getVisibility());
    }

    @Test
    public void noticesShowOnlyTheNoticeItems() {
        // From the stub's coop details, the notice fragment keeps only the two notice entries; the
        // first has a thumbnail and the second has none, so its thumbIV is gone.
        View view = show(CoopDetailNoticeFragment.newInstance(details(bank.data.get("coopDetails").toString())));
        RecyclerView list = view.findViewById(R.id.noticeRecyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Annual general meeting on Baisakh 20", text(list, 0));
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.thumbIV).getVisibility());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.thumbIV).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.noDataLayout).getVisibility());

        // A list holding only an About entry gives no notices, so the no-data layout shows and the
        // list is hidden.
        View empty = show(CoopDetailNoticeFragment.newInstance(details("[{coopDetailType: 'About', title: 'About us'}]")));
        assertEquals(View.VISIBLE, empty.findViewById(R.id.noDataLayout).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.noticeRecyclerView).getVisibility());
    }

    @Test
    public void coopDetailsShowEveryRowAndAnActivityOpensItsImage() throws Exception {
        View view = show(CoopDetailsFragment.newInstance(details(bank.data.get("coopDetails").toString())));
        RecyclerView list = view.findViewById(R.id.recyclerView);
        // Unlike the notice fragment, this fragment lists all five entries.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("Serving our members since 2065 B.S.", text(list, 4));

        // Row 2 opens CoopDetailsViewActivity with its image URL built on NetworkUtil.BASE_URL;
        // the activity built from that intent must then load the image.
        Intent intent = clickRow(view, 2);
        assertEquals(CoopDetailsViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(NetworkUtil.BASE_URL + "files/tree-plantation.png", intent.getStringExtra("coopDetailsImageUrl"));
        ImageView image = Robolectric.buildActivity(CoopDetailsViewActivity.class, intent).setup().get().findViewById(R.id.coopDetailsIV);
        TestSupport.waitFor(() -> TestSupport.loaded(image));
        assertTrue(TestSupport.loaded(image));

        View empty = show(CoopDetailsFragment.newInstance(new ArrayList<>()));
        // An empty list leaves the RecyclerView with no adapter at all, rather than an adapter
        // with zero items.
        assertNull(((RecyclerView) empty.findViewById(R.id.recyclerView)).getAdapter());
    }

    @Test
    public void calendarRowSavesTheBanksPdfAndOpensTheViewer() throws Exception {
        View view = show(CoopDetailsFragment.newInstance(details(bank.data.get("coopDetails").toString())));
        // Row 3 is a calendar entry, and tapping it should save the PDF under the exact name
        // asserted and open the viewer.
        assertPdfOpened(clickRow(view, 3), "SHUBHA7Q2K.pdf");

        // A calendar URL the stub does not serve makes the download fail: no activity starts, and
        // a dialog shows "Download Failed!!" with the HTTP status line as its content.
        View missing = show(CoopDetailsFragment.newInstance(
                details("[{coopDetailType: 'Calender', title: 'Old calendar', url: 'calendars/missing.pdf'}]")));
        assertNull(clickRow(missing, 0));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Download Failed!!", dialog.getTitleView().getText().toString());
        assertEquals("404 Not Found", dialog.getContentView().getText().toString());
    }

    @Test
    public void fileUtilsDownloadsAPdfAndOpensIt() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // downloadPdf is given a full URL built from the stub's base URL, and on success it starts
        // the viewer from the passed activity.
        FileUtils.downloadPdf(activity, bank.url() + "files/calendar-2081.pdf");
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertPdfOpened(shadowOf(activity).getNextStartedActivity(), "calendar-2081.pdf");
    }
}
