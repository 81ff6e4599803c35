/*
 * Shows traffic districts in a RecyclerView, one row per TrafficDistrictDetails holding its
 * display text, and reports the tapped district to a listener set after construction. The adapter
 * keeps the list by reference and reads it on every bind and count. A caller changes the rows by
 * editing that same list and notifying the adapter.
 */
package com.nornerix.microbanking.traffic.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.traffic.pojo.districtModel.TrafficDistrictDetails;

import java.util.List;

public class TrafficDistrictListAdapter extends RecyclerView.Adapter<TrafficDistrictListAdapter.MyViewHolder> {

    /**
     * Read by position on each bind; it must not be null, because getItemCount calls size on it.
     */
    List<TrafficDistrictDetails> districtList;
    /**
     * Optional; a tap made before it is set does nothing.
     */
    TrafficDistrictListener trafficDistrictListener;

    public TrafficDistrictListAdapter(List<TrafficDistrictDetails> districtList) {
        this.districtList = districtList;
    }

    public void setTrafficDistrictListener(TrafficDistrictListener trafficDistrictListener) {
        this.trafficDistrictListener = trafficDistrictListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.traffic_district_item_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final TrafficDistrictDetails details = districtList.get(position);
        holder.districtNameTV.setText(details.getDisplay());
        // The click captures this row's details object rather than its position, so the reported
        // district is the one the row showed when it was bound.
        holder.itemView.setOnClickListener(view -> {
            if (trafficDistrictListener != null) trafficDistrictListener.onDistrictClick(details);
        });
    }

    @Override
    public int getItemCount() {
        return districtList.size();
    }

    public interface TrafficDistrictListener {
        void onDistrictClick(TrafficDistrictDetails details);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView districtNameTV;

        public MyViewHolder(View itemView) {
            super(itemView);
            districtNameTV = itemView.findViewById(R.id.districtNameTV);
        }
    }
}
