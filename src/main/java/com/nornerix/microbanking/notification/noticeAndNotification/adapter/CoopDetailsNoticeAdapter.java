/*
 * Shows a list of coop detail entries in a RecyclerView, one inflated row per item.
 * onCreateViewHolder inflates the row, and the view holder looks up its views once.
 * onBindViewHolder then fills the title. For notice-type items it also loads a thumbnail with
 * Glide from the server base URL joined with the item's relative path.
 */
package com.nornerix.microbanking.notification.noticeAndNotification.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.navigation.coopDetails.pojo.CoopDetails;
import com.nornerix.microbanking.network.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

public class CoopDetailsNoticeAdapter extends RecyclerView.Adapter<CoopDetailsNoticeAdapter.CoopDetailsNoticeViewHolder>{

    /**
     * The constructor replaces this default with the caller's list, so the adapter reads that same
     * list object and its size sets the row count.
     */
    List<CoopDetails> coopDetailsList = new ArrayList<>();
    /**
     * Used as the Glide request context when rows are bound.
     */
    Context context;

    public CoopDetailsNoticeAdapter(List<CoopDetails> coopDetailsList, Context context) {
        this.coopDetailsList = coopDetailsList;
        this.context = context;
    }

    @NonNull
    @Override
    public CoopDetailsNoticeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sample_coop_details_notice_view, parent, false);
        CoopDetailsNoticeViewHolder holder = new CoopDetailsNoticeViewHolder(view);
        return holder;

    }

    @Override
    public void onBindViewHolder(@NonNull CoopDetailsNoticeViewHolder holder, int position) {
        CoopDetails coopDetails = coopDetailsList.get(position);
        holder.titleName.setText(coopDetails.getTitle());

        // Only items whose type equals "Notice", ignoring case, touch the thumbnail; rows of other
        // types leave its visibility and image as the holder last had them.
        if(coopDetails.getCoopDetailType().equalsIgnoreCase("Notice")){
            if (coopDetails.getUrl() != null) {
                // a recycled holder may have had its thumbnail hidden
                holder.thumbIV.setVisibility(View.VISIBLE);
                // The path is appended straight to NetworkUtil.BASE_URL, so it must be relative to
                // that base; the placeholder drawable shows while loading and also when the load
                // fails.
                Glide.with(context).load(NetworkUtil.BASE_URL + coopDetails.getUrl())
                        .centerInside()
                        .apply(new RequestOptions().centerInside())
                        .error(R.drawable.placeholder)
                        .placeholder(R.drawable.placeholder)
                        .into(holder.thumbIV);
            } else {
                // Items with no URL drop the image from the layout instead of showing the
                // placeholder.
                holder.thumbIV.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public int getItemCount() {
        return coopDetailsList.size();
    }

    public class CoopDetailsNoticeViewHolder extends RecyclerView.ViewHolder{

        TextView titleName;
        TextView viewMoreTV;
        ImageView thumbIV;

        public CoopDetailsNoticeViewHolder(@NonNull View itemView) {
            super(itemView);

            thumbIV = itemView.findViewById(R.id.thumbIV);
            titleName = itemView.findViewById(R.id.titleTV);
            viewMoreTV = itemView.findViewById(R.id.viewMoreTV);
        }
    }
}
