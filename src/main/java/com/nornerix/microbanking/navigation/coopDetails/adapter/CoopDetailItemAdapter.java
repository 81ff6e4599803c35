/*
 * Turns a list of CoopDetails into rows of three kinds, chosen from each item's type text.
 * getItemViewType maps the type to an int, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder fills it according to the holder class it receives. Activity and calendar rows
 * prefix the item URL with NetworkUtil.BASE_URL and pass that full path to the listener set by
 * setOnClickItemListener. Default rows show only a title.
 */
package com.nornerix.microbanking.navigation.coopDetails.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.databinding.RowCoopDetailActivityBinding;
import com.nornerix.microbanking.databinding.RowCoopDetailCalendarBinding;
import com.nornerix.microbanking.databinding.RowCoopDetailItemDefaultBinding;
import com.nornerix.microbanking.navigation.coopDetails.pojo.CoopDetails;
import com.nornerix.microbanking.network.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

public class CoopDetailItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the caller's list itself, not a copy, as assigned in the constructor.
     */
    private List<CoopDetails> coopDetailsList = new ArrayList<>();
    private Context context;
    /**
     * Set by setOnClickItemListener. Activity and calendar rows call it on tap, so it has to be
     * set before a user can tap one of those rows.
     */
    itemClickListener onItemSelectedListener;
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder. The two
     * methods must agree on these values.
     */
    final int defaultLayout = 0;
    final int activityLayout = 1;
    final int calendarLayout = 2;

    public interface itemClickListener {
        void onClickItems(String url);
    }

    public void setOnClickItemListener(itemClickListener onClickItemListener) {
        this.onItemSelectedListener = onClickItemListener;
    }

    public CoopDetailItemAdapter(List<CoopDetails> coopDetailsList, Context context) {
        this.coopDetailsList = coopDetailsList;
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any code other than 1 or 2 falls through to the default row, so an unknown type still
        // gets a valid holder.
        switch (viewType) {
            case activityLayout:
                RowCoopDetailActivityBinding activityBinding = RowCoopDetailActivityBinding
                        .inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new ActivityViewHolder(activityBinding);
            case calendarLayout:
                RowCoopDetailCalendarBinding calendarBinding = RowCoopDetailCalendarBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new CalendarViewHolder(calendarBinding);
            case defaultLayout:
            default:
                RowCoopDetailItemDefaultBinding defaultBinding = RowCoopDetailItemDefaultBinding
                        .inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new DefaultViewHolder(defaultBinding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class, not the item's type text, decides how a row is bound. They match
        // because the holder was created from getItemViewType for this position.
        final CoopDetails coopDetails = coopDetailsList.get(position);
        if (holder instanceof ActivityViewHolder) {
            ActivityViewHolder activityViewHolder = (ActivityViewHolder) holder;
            activityViewHolder.binding.titleTV.setText(coopDetails.getTitle());

            //need to set image to image view
            String filePath = NetworkUtil.BASE_URL + coopDetails.getUrl();
            // The path is BASE_URL plus the item's url. For url "docs/a.png" the check sees
            // ".png", so Glide loads the image and shows the placeholder while loading and on
            // error. For "docs/a.pdf" only the placeholder is shown.
            if (!filePath.endsWith(".pdf")) {
                Glide.with(context)
                        .load(filePath)
                        .centerInside()
                        .apply(new RequestOptions().centerInside())
                        .error(R.drawable.placeholder)
                        .placeholder(R.drawable.placeholder)
                        .into(activityViewHolder.binding.thumbIV);
            } else {
                Glide.with(context).load(R.drawable.placeholder).into(activityViewHolder.binding.thumbIV);
            }
            // The click passes the full path rather than the raw url, so the fragment can test its
            // suffix and load it directly.
            activityViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemSelectedListener.onClickItems(filePath);
                }
            });
        } else if (holder instanceof CalendarViewHolder) {
            CalendarViewHolder calendarViewHolder = (CalendarViewHolder) holder;
            calendarViewHolder.binding.titleTV.setText(coopDetails.getTitle());
            // Calendar rows get no thumbnail, only the title and a tap that passes the full path.
            final String pdfFilePath = NetworkUtil.BASE_URL + coopDetails.getUrl();
            calendarViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemSelectedListener.onClickItems(pdfFilePath);
                }
            });
        } else {
            // Default rows get no click listener. RecyclerView reuses a holder only for rows of
            // the same view type, so no listener from another kind of row carries over.
            DefaultViewHolder defaultViewHolder = (DefaultViewHolder) holder;
            defaultViewHolder.binding.titleTV.setText(coopDetails.getTitle());
        }
    }

    @Override
    public int getItemCount() {
        return coopDetailsList.size();
    }

    /**
     * Each holder keeps its binding so that bind code reaches the row views directly.
     */
    public class ActivityViewHolder extends RecyclerView.ViewHolder {
        RowCoopDetailActivityBinding binding;

        public ActivityViewHolder(RowCoopDetailActivityBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class CalendarViewHolder extends RecyclerView.ViewHolder {
        RowCoopDetailCalendarBinding binding;

        public CalendarViewHolder(RowCoopDetailCalendarBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class DefaultViewHolder extends RecyclerView.ViewHolder {
        RowCoopDetailItemDefaultBinding binding;

        public DefaultViewHolder(RowCoopDetailItemDefaultBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Matching ignores case through toLowerCase. "Activities" gives 1, "CALENDER" gives 2, and
        // "Notice" or any other text gives 0. The type must be non-null, because toLowerCase is
        // called on it.
        switch (coopDetailsList.get(position).getCoopDetailType().toLowerCase()) {
            case "activities":
                return activityLayout;
            case "calender":
                return calendarLayout;
            default:
                return defaultLayout;
        }

    }
}
