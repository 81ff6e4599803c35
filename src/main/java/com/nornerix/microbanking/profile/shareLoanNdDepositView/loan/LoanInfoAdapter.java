/*
 * Shows one card per loan in a RecyclerView, filling each card's text views with the loan's
 * account, dates, product, rate and amounts. The owning fragment passes the list in through the
 * constructor and then registers a DueLoanPaymentCLick listener. Each bound card's payment view
 * hands its own loan object to that listener, so the caller learns which loan was tapped without
 * tracking positions.
 */
package com.nornerix.microbanking.profile.shareLoanNdDepositView.loan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.customerInfo.CustomerLoanInfoDetails;

import java.util.List;

public class LoanInfoAdapter extends RecyclerView.Adapter<LoanInfoAdapter.MyViewHolder> {

    List<CustomerLoanInfoDetails> customerLoanInfoList;
    /**
     * Single listener shared by every row. It is called directly from the click handler, so it
     * must be set before any payment view can be tapped.
     */
    DueLoanPaymentCLick dueLoanPaymentCLick;

    public void setOnDueLoanPaymentCLick(DueLoanPaymentCLick dueLoanPaymentCLick){
        this.dueLoanPaymentCLick = dueLoanPaymentCLick;
    }

    public LoanInfoAdapter(List<CustomerLoanInfoDetails> customerLoanInfoList) {
        this.customerLoanInfoList = customerLoanInfoList;
    }

    @Override
    public LoanInfoAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.loaninfo_layout_sample, parent, false);

        return new LoanInfoAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(LoanInfoAdapter.MyViewHolder holder, int position) {
        // Final so the anonymous click listener below can capture this row's loan. Each rebind of
        // a recycled holder installs a fresh listener carrying the new row's loan, which replaces
        // the old one.
        final CustomerLoanInfoDetails loanInfoDetails = customerLoanInfoList.get(position);

        holder.accountNumberTV.setText(loanInfoDetails.getAccountNumber());
        holder.issueDateTV.setText(loanInfoDetails.getIssuedOn());
        holder.closingDateTV.setText(loanInfoDetails.getMaturesOn());
        holder.productTV.setText(loanInfoDetails.getProduct());
        // A percent sign is appended to the rate, so a rate of 12.5 reads "12.5%".
        holder.interestRateTV.setText(loanInfoDetails.getInterestRate() + "%");

        // Every amount gets the "NPR. " prefix, so a due interest of 1500 reads "NPR. 1500".
        holder.dueIntrstAmountTV.setText("NPR. " + loanInfoDetails.getDueInterest());
        holder.dueInstallmentTV.setText("NPR. " + loanInfoDetails.getDueInstallment());
        holder.balanceTV.setText( "NPR. " + loanInfoDetails.getBalance());
        holder.disbursedTV.setText("NPR. " + loanInfoDetails.getDisbursedAmount());
        holder.dueFine.setText("NPR. " + loanInfoDetails.getDueFine());

        holder.dueLoanPaymentAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dueLoanPaymentCLick.onClick(loanInfoDetails);
            }
        });



    }

    @Override
    public int getItemCount() {
        // Read from the list passed in, so the number of rows follows that list's current size.
        return customerLoanInfoList.size();
    }

    /**
     * Callback for the payment action on a row. It receives the whole loan object of the tapped
     * row.
     */
    interface DueLoanPaymentCLick{
        void onClick(CustomerLoanInfoDetails customerLoanInfoDetails);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView accountNumberTV, issueDateTV, closingDateTV, interestRateTV, dueIntrstAmountTV, dueInstallmentTV,
                balanceTV, productTV, disbursedTV, dueLoanPaymentAmount,dueFine;

        /**
         * Each text view is looked up once per inflated card, so binding a recycled holder only
         * sets text.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            accountNumberTV = itemView.findViewById(R.id.accountNumberTV);
            issueDateTV = itemView.findViewById(R.id.issueDateTV);
            closingDateTV = itemView.findViewById(R.id.closingDateTV);
            interestRateTV = itemView.findViewById(R.id.interestRateTV);
            dueIntrstAmountTV = itemView.findViewById(R.id.dueIntrstAmountTV);
            dueInstallmentTV = itemView.findViewById(R.id.dueInstallmentTV);
            balanceTV = itemView.findViewById(R.id.balanceTV);
            productTV = itemView.findViewById(R.id.productTV);
            disbursedTV = itemView.findViewById(R.id.disbursedTV);
            dueLoanPaymentAmount = itemView.findViewById(R.id.dueLoanPaymentAmount);
            dueFine = itemView.findViewById(R.id.dueFine);
        }
    }



}
