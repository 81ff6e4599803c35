/*
 * Lists share accounts in a RecyclerView, one card per entry of the list passed to the
 * constructor, showing account number, creation date and balance. Unlike the loan list, there is
 * no click handling; the cards only display data.
 */
package com.nornerix.microbanking.profile.shareLoanNdDepositView.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.shareInfo.ShareInfoDetails;

import java.util.List;

public class ShareInfoAdapter extends RecyclerView.Adapter<ShareInfoAdapter.MyViewHolder> {

    List<ShareInfoDetails> shareInfoDetailsList;

    public ShareInfoAdapter(List<ShareInfoDetails> shareInfoDetailsList) {
        this.shareInfoDetailsList = shareInfoDetailsList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.share_info_layout_sample, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final ShareInfoDetails shareInfoDetails = shareInfoDetailsList.get(position);

        holder.accountNumberTV.setText(shareInfoDetails.getAccountNumber());
        holder.creationDateTV.setText(shareInfoDetails.getCreationDateNP());

        // The currency label comes from a string resource, read through the context of the row's
        // view, and is joined to the balance with a space. A balance of 1500 reads as that label,
        // a space, then "1500".
        Context context = holder.accountNumberTV.getContext();
        String npr = context.getString(R.string.npr);
        holder.balanceTV.setText(npr + " " + shareInfoDetails.getBalance());



    }

    @Override
    public int getItemCount() {
        // Row count follows the size of the list given to the constructor.
        return shareInfoDetailsList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView accountNumberTV, creationDateTV, kittaNumberTV, balanceTV;


        public MyViewHolder(View itemView) {
            super(itemView);
            accountNumberTV = itemView.findViewById(R.id.accountNumberTV);
            creationDateTV = itemView.findViewById(R.id.creationDateTV);
            balanceTV = itemView.findViewById(R.id.balanceTV);


        }
    }
}
