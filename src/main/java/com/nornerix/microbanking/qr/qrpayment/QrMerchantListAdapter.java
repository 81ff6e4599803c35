/*
 * Shows a row of partner icons, each loaded by Glide from the base URL plus a relative path. The
 * adapter keeps its own list, which updateImageData replaces whole before redrawing every row.
 */
package com.nornerix.microbanking.qr.qrpayment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.network.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

/** The QR payment partners' icons, in a row. */
public class QrMerchantListAdapter extends RecyclerView.Adapter<QrMerchantListAdapter.IconViewHolder> {
    private final Context context;
    /**
     * An own copy of the paths, so later changes to the caller's list do not reach the adapter.
     */
    private final List<String> imageUrls = new ArrayList<>();

    public QrMerchantListAdapter(Context context) {
        this.context = context;
    }

    public void updateImageData(List<String> urls) {
        imageUrls.clear();
        // urls must be non-null, since addAll throws on null; an empty list clears the row.
        imageUrls.addAll(urls);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public IconViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new IconViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.qr_merchant_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull IconViewHolder holder, int position) {
        // Glide ties this load to the adapter's context and shows the placeholder until the image
        // arrives.
        Glide.with(context).load(NetworkUtil.BASE_URL + imageUrls.get(position)).placeholder(R.drawable.placeholder).into(holder.icon);
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    static class IconViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;

        IconViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.merchantIcon);
        }
    }
}
