/*
 * Lists notifications in a RecyclerView, one row_notification row each, showing title, message and
 * creation time. The adapter keeps the list it is given and reads it by position; updateList swaps
 * in a new list and redraws every row.
 */
package com.nornerix.microbanking.notification;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.notification.pojo.NotificationResponseDetail;

import java.util.List;

/** The member's notifications: title, message and time. */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {
    private List<NotificationResponseDetail> notifications;

    /**
     * The list is kept as given, not copied, so changes made to it show after the next notify
     * call.
     */
    public NotificationAdapter(List<NotificationResponseDetail> notifications) {
        this.notifications = notifications;
    }

    public void updateList(List<NotificationResponseDetail> notifications) {
        this.notifications = notifications;
        // notifyDataSetChanged redraws all rows, since nothing tells the adapter which items
        // changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Row views are recycled, so every field is set on each bind; a skipped setText would
        // leave text from an earlier notification.
        NotificationResponseDetail notification = notifications.get(position);
        holder.titleTV.setText(notification.getTitle());
        holder.messageTV.setText(notification.getMessage());
        holder.dateTV.setText(notification.getCreated());
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    /**
     * Looks the three text views up once per row view so binding does not search the layout each
     * time.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView titleTV;
        final TextView messageTV;
        final TextView dateTV;

        MyViewHolder(View itemView) {
            super(itemView);
            titleTV = itemView.findViewById(R.id.titleTV);
            messageTV = itemView.findViewById(R.id.messageTV);
            dateTV = itemView.findViewById(R.id.dateTV);
        }
    }
}
