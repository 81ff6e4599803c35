/*
 * Binds the traffic province list screen: a back button, a TextView with id noDataLayout and the
 * province RecyclerView, each found by id once at inflation.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.nornerix.microbanking.R;

/** View binding of res/layout/activity_traffic_province_list.xml. */
public final class ActivityTrafficProvinceListBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button backBtn;
    /**
     * Here this view is a TextView, whereas the notification and notice bindings type a field of
     * the same name as a LinearLayout, so code moved between these screens cannot treat it the
     * same way.
     */
    public final TextView noDataLayout;
    public final RecyclerView trafficProvinceRV;

    private ActivityTrafficProvinceListBinding(LinearLayout rootView) {
        this.rootView = rootView;
        backBtn = rootView.findViewById(R.id.backBtn);
        noDataLayout = rootView.findViewById(R.id.noDataLayout);
        trafficProvinceRV = rootView.findViewById(R.id.trafficProvinceRV);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityTrafficProvinceListBinding inflate(LayoutInflater inflater) {
        return new ActivityTrafficProvinceListBinding((LinearLayout) inflater.inflate(R.layout.activity_traffic_province_list, null, false));
    }
}
