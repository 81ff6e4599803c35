/*
 * Binds fixed deposit records to rows of a RecyclerView, one row per entry in the list given to
 * the constructor. The view holder looks up its eight text views once when the row is inflated.
 * onBindViewHolder copies the fields of the record at the row's position into them, formatting the
 * rate and amounts as text.
 */
package com.nornerix.microbanking.profile.shareLoanNdDepositView.deposite;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.depositInfo.CustomerFixedDepositDetails;

import java.util.List;

public class FixedDepositAdapter extends RecyclerView.Adapter<FixedDepositAdapter.MyViewHolder> {
    /**
     * Held as given, so the adapter reads the caller's list object; its size sets the row count.
     */
    List<CustomerFixedDepositDetails> fixedDepositDetailsList;
    public FixedDepositAdapter(List<CustomerFixedDepositDetails> fixedDepositDetailsList) {
        this.fixedDepositDetailsList =fixedDepositDetailsList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fixed_deposit_layout_sample, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        CustomerFixedDepositDetails fixedDepositDetails = fixedDepositDetailsList.get(position);
        holder.accountNumberTV.setText(fixedDepositDetails.getAccountNumber());
        // Opening and closing dates come from the creation and maturity dates and are shown as the
        // record gives them, without further formatting.
        holder.openingDateTV.setText(fixedDepositDetails.getCreationDateNP());
        holder.closingDateTV.setText(fixedDepositDetails.getMaturityDateNP());
        holder.productTV.setText(fixedDepositDetails.getProduct());
        // String concatenation appends a percent sign to whatever the rate holds, so a rate of 8.5
        // shows as "8.5%".
        holder.interestRateTV.setText(fixedDepositDetails.getInterestRate()+"%");
        holder.interestFrequencyTV.setText(fixedDepositDetails.getInstFrequency());
        // Amounts get an "NPR. " prefix, so a balance of 1500 shows as "NPR. 1500".
        holder.transitionAmountTV.setText("NPR. "+fixedDepositDetails.getInterestInTransit());
        holder.balanceTV.setText("NPR. "+fixedDepositDetails.getBalance());

    }

    @Override
    public int getItemCount() {
        return fixedDepositDetailsList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        TextView accountNumberTV, openingDateTV, closingDateTV, interestRateTV, transitionAmountTV,
                interestFrequencyTV, balanceTV, productTV;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            accountNumberTV = itemView.findViewById(R.id.accountNumberTV);
            openingDateTV = itemView.findViewById(R.id.openingDateTV);
            closingDateTV = itemView.findViewById(R.id.closingDateTV);
            interestRateTV = itemView.findViewById(R.id.interestRateTV);
            transitionAmountTV = itemView.findViewById(R.id.transitionAmountTV);
            interestFrequencyTV = itemView.findViewById(R.id.interestFrequencyTV);
            balanceTV = itemView.findViewById(R.id.balanceTV);
            productTV = itemView.findViewById(R.id.productTV);

        }
    }
}
