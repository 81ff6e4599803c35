/*
 * Tests the province and district pickers used for traffic details. Each picker receives its items
 * as a Parceler-wrapped list under a plural key, shows them in a RecyclerView, and returns the
 * tapped item as JSON under the singular key. start builds a picker, firstRow lays out its list so
 * the first row can be read and clicked, and assertPicked checks the result set before the picker
 * finishes. The JSON given to Gson is also the expected result, so a field added, dropped or
 * reordered in the round trip fails the comparison.
 */
package com.nornerix.microbanking.traffic;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.traffic.pojo.districtModel.TrafficDistrictDetails;
import com.nornerix.microbanking.traffic.pojo.provinceModel.TrafficProvinceListDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TrafficPickersTest {

    /** Starts a picker the way its caller does: the items wrapped with Parceler under {@code key}. */
    private static <A extends Activity> A start(Class<A> picker, String key, List<?> items) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), picker)
                .putExtra(key, Parcels.wrap(new ArrayList<>(items)));
        return Robolectric.buildActivity(picker, intent).setup().get();
    }

    private static TextView firstRow(Activity activity, int rvId) {
        RecyclerView rv = activity.findViewById(rvId);
        // An exact 1000 by 1000 size, then layout, makes RecyclerView create its first row;
        // without layout, findViewHolderForAdapterPosition returns null.
        int spec = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        rv.measure(spec, spec);
        rv.layout(0, 0, 1000, 1000);
        // Each row's item view is itself the TextView, so the whole view is cast.
        return (TextView) rv.findViewHolderForAdapterPosition(0).itemView;
    }

    private static void assertPicked(Activity picker, String key, String json) {
        // The result must be RESULT_OK, with the JSON string under key, and the picker must be
        // finishing.
        assertEquals(RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(json, shadowOf(picker).getResultIntent().getStringExtra(key));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void provincePickerReturnsTheTappedProvince() {
        String json = "{\"name\":\"Bagmati\",\"code\":\"3\"}";
        TrafficProvinceListActivity picker = start(TrafficProvinceListActivity.class, "provinceItems",
                List.of(new Gson().fromJson(json, TrafficProvinceListDetails.class)));
        TextView row = firstRow(picker, R.id.trafficProvinceRV);
        assertEquals("Bagmati", row.getText().toString());
        row.performClick();
        assertPicked(picker, "provinceItem", json);
    }

    @Test
    public void districtPickerReturnsTheTappedDistrict() {
        String json = "{\"display\":\"Kathmandu\",\"value\":\"27\",\"provinceId\":\"3\"}";
        DistrictListActivity picker = start(DistrictListActivity.class, "districtItems",
                List.of(new Gson().fromJson(json, TrafficDistrictDetails.class)));
        TextView row = firstRow(picker, R.id.trafficDistrictRV);
        assertEquals("Kathmandu", row.getText().toString());
        row.performClick();
        assertPicked(picker, "districtItem", json);
    }

    @Test
    public void emptyListsShowNoDataAndBackCloses() {
        // Both pickers, given empty lists, show the no-data layout, and their back button finishes
        // them.
        for (Activity picker : List.of(
                start(TrafficProvinceListActivity.class, "provinceItems", List.of()),
                start(DistrictListActivity.class, "districtItems", List.of()))) {
            assertEquals(View.VISIBLE, picker.findViewById(R.id.noDataLayout).getVisibility());
            picker.findViewById(R.id.backBtn).performClick();
            assertTrue(picker.isFinishing());
        }
    }
}
