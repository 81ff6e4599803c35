/*
 * Lists traffic provinces by name in a RecyclerView and hands the tapped province's details to an
 * optional listener. The province list is shared with the caller rather than copied. Bind, click
 * and count all read that live list, so edits to it show once the adapter is notified.
 */
package com.nornerix.microbanking.traffic.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.traffic.pojo.provinceModel.TrafficProvinceListDetails;

import java.util.List;

public class TrafficProvinceAdapter extends RecyclerView.Adapter<TrafficProvinceAdapter.MyViewHolder> {

    /**
     * Indexed directly by position, so it must hold at least getItemCount entries and must not be
     * null.
     */
    List<TrafficProvinceListDetails> provinceList;
    /**
     * Null until setOnProvinceListener is called; taps made before then are ignored.
     */
    OnProvinceListener onProvinceListener;

    public TrafficProvinceAdapter(List<TrafficProvinceListDetails> provinceList) {
        this.provinceList = provinceList;
    }

    public void setOnProvinceListener(OnProvinceListener onProvinceListener) {
        this.onProvinceListener = onProvinceListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.traffic_province_item_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final TrafficProvinceListDetails details = provinceList.get(position);
        holder.provinceNameTV.setText(details.getName());
        // The lambda holds the details bound to this row, so a recycled holder reports its current
        // province and never a stale one.
        holder.itemView.setOnClickListener(view -> {
            if (onProvinceListener != null) onProvinceListener.onProvinceClick(details);
        });
    }

    @Override
    public int getItemCount() {
        return provinceList.size();
    }

    public interface OnProvinceListener {
        void onProvinceClick(TrafficProvinceListDetails details);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView provinceNameTV;

        public MyViewHolder(View itemView) {
            super(itemView);
            provinceNameTV = itemView.findViewById(R.id.provinceNameTV);
        }
    }
}
