/*
 * Finds the district list layout's views once by id and exposes them as fields; inflate creates
 * the layout and its binding together.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.nornerix.microbanking.R;

/** View binding of res/layout/activity_district_list.xml. */
public final class ActivityDistrictListBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button backBtn;
    public final TextView noDataLayout;
    public final RecyclerView trafficDistrictRV;

    private ActivityDistrictListBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id that is missing from the layout, so a field exists
        // only if its view does.
        backBtn = rootView.findViewById(R.id.backBtn);
        noDataLayout = rootView.findViewById(R.id.noDataLayout);
        trafficDistrictRV = rootView.findViewById(R.id.trafficDistrictRV);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityDistrictListBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root gets no layout params from a container; the
        // layout's root must be a LinearLayout or the cast fails.
        return new ActivityDistrictListBinding((LinearLayout) inflater.inflate(R.layout.activity_district_list, null, false));
    }
}
