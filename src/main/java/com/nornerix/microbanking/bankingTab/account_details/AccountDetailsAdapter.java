/*
 * Shows a mixed list of fixed-deposit entries and account entries, choosing the row layout from
 * each item's runtime class. Fixed-deposit rows only display fields. Account rows also resolve the
 * branch name through the application's DaoSession and show a share icon. That icon builds a text
 * summary, shows it in a dialog, and hands it to a share chooser. The list reference can be
 * swapped through updateData, which redraws every row.
 */
package com.nornerix.microbanking.bankingTab.account_details;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.databinding.FixedDepositLayoutSampleBinding;
import com.nornerix.microbanking.databinding.ItemRowAccountListNewBinding;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.profile.model.AccountDetail;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.depositInfo.CustomerFixedDepositDetails;
import com.nornerix.microbanking.utility.Constant;
import com.nornerix.microbanking.utility.Utility;

import java.util.List;

public class AccountDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds CustomerFixedDepositDetails or AccountDetail items; anything that is not a
     * CustomerFixedDepositDetails is routed to the account layout and cast to AccountDetail there.
     */
    private List<Object> accountList;

    /**
     * View-type codes returned by getItemViewType and compared again in onCreateViewHolder and
     * onBindViewHolder, so the two must stay distinct.
     */
    final int savingAccountLayout = 0;
    final int fixedDepositLayout = 1;
    Context context;
    boolean isSelected = false;
    TmkSharedPreferences sharedPreferences;

    /**
     * Taken from the application object in the constructor and used only for branch-name lookups
     * by branch code.
     */
    DaoSession daoSession;


    public AccountDetailsAdapter(List<Object> accountList, Context context) {
        this.context = context;
        this.accountList = accountList;
        daoSession = ((MoboScanApplication) context.getApplicationContext()).getDaoSession();
        // Read when the share dialog is built, to get the stored bank name.
        sharedPreferences = new TmkSharedPreferences(context);


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than the fixed-deposit code falls to the account row binding.
        if (viewType == fixedDepositLayout) {
            return new FixedDepositViewHolder(FixedDepositLayoutSampleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            return new AccountViewHolder(ItemRowAccountListNewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // Recomputes the type for this position so the item cast and the holder cast match the
        // holder created for the same type.
        if (getItemViewType(position) == fixedDepositLayout) {
            CustomerFixedDepositDetails customerFixedDepositDetails = (CustomerFixedDepositDetails) accountList.get(position);
            FixedDepositViewHolder fixedDepositViewHolder = (FixedDepositViewHolder) holder;
            fixedDepositViewHolder.binding.accountNumberTV.setText(customerFixedDepositDetails.getAccountNumber());
            fixedDepositViewHolder.binding.openingDateTV.setText(customerFixedDepositDetails.getCreationDateNP());
            fixedDepositViewHolder.binding.closingDateTV.setText(customerFixedDepositDetails.getMaturityDateNP());
            fixedDepositViewHolder.binding.productTV.setText(customerFixedDepositDetails.getProduct());
            // The rate is shown with "%" appended, so a rate of 7.5 displays as "7.5%".
            fixedDepositViewHolder.binding.interestRateTV.setText(customerFixedDepositDetails.getInterestRate() + "%");
            fixedDepositViewHolder.binding.interestFrequencyTV.setText(customerFixedDepositDetails.getInstFrequency());
            fixedDepositViewHolder.binding.transitionAmountTV.setText("NPR. " + customerFixedDepositDetails.getInterestInTransit());
            fixedDepositViewHolder.binding.balanceTV.setText("NPR. " + customerFixedDepositDetails.getBalance());
        } else {
            final AccountDetail accountDetail = (AccountDetail) accountList.get(position);
            AccountViewHolder accountViewHolder = (AccountViewHolder) holder;
            // Keeps this holder out of RecyclerView's reuse pool, so each account row keeps its
            // own view.
            accountViewHolder.setIsRecyclable(false);
            accountViewHolder.binding.tvAccountNumber.setText(accountDetail.getAccountNumber());
            // The raw account number is still written but hidden; the visible number comes from
            // the main code on the next line.
            accountViewHolder.binding.tvAccountNumber.setVisibility(View.GONE);
            accountViewHolder.binding.tvAccountNumber1.setText(accountDetail.getMainCode());
            // A null balance shows "NA"; otherwise the value is prefixed, so 1500.00 becomes "NPR
            // 1500.00".
            accountViewHolder.binding.tvBalance.setText(accountDetail.getAvailableBalance() != null ?
                    "NPR " + accountDetail.getAvailableBalance() : "NA");
            // The primary flag is a string compared case-insensitively with "true"; any other
            // value, such as "false" or "yes", is labelled Secondary Account.
            accountViewHolder.binding.tvAccountType.setText(accountDetail.getPrimary().equalsIgnoreCase("true") ?
                    "Primary Account" : "Secondary Account");

            accountViewHolder.binding.tvAccuratedIntrest.setText("NPR " + accountDetail.getAccruedInterest());
            accountViewHolder.binding.tvClientCode.setText(accountDetail.getClientCode());

            // For the four client IDs listed here the interest section is hidden. For every other
            // client it is shown with the rate plus "%".
            if (Constant.CLIENT_ID.equalsIgnoreCase("7AH33XU7XB") ||
                    Constant.CLIENT_ID.equalsIgnoreCase("PJ4XT30IRN") ||
                    Constant.CLIENT_ID.equalsIgnoreCase("G1WCOE56NC") ||
                    Constant.CLIENT_ID.equalsIgnoreCase("25W97O43KJ")) {
                accountViewHolder.binding.interestLayout.setVisibility(View.GONE);
            } else {
                accountViewHolder.binding.interestLayout.setVisibility(View.VISIBLE);
                accountViewHolder.binding.tvIntrestRate.setText(accountDetail.getInterestRate().concat("%"));
            }
            accountViewHolder.binding.tvAccountType1.setText(accountDetail.getAccountType());

            // The details section is always expanded and the arrow turned 270 degrees on every
            // bind.
            accountViewHolder.binding.layoutDetails.setVisibility(View.VISIBLE);
            accountViewHolder.binding.arrowShow.setRotation(270);
            // Branch text is "name-code", so a branch named Main with code 001 shows "Main-001".
            accountViewHolder.binding.tvBranch.setText(String.format("%s-%s",
                    Utility.getBranchByCode(daoSession, accountDetail.getBranchCode()),
                    accountDetail.getBranchCode()));

            accountViewHolder.binding.tvActualBalance.setText(accountDetail.getActualBalance() != null ?
                    "NPR " + accountDetail.getActualBalance() : "NA");

            // The listener captures this row's final accountDetail, so each row shares its own
            // account.
            accountViewHolder.binding.ivDownloadInvoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The bank name falls back to a string resource when preferences return
                        // null, and a null holder name becomes empty. The branch is written as
                        // "name(code)", for example "Main(001)".
                        final String text = "Bank Name: " + (sharedPreferences.getBankName() != null ?
                                sharedPreferences.getBankName() : context.getResources().getString(R.string.bank_name_new)) +
                                "\n Account Number: " + accountDetail.getMainCode() +
                                "\nAccount Holder's Name: "
                                + (accountDetail.getAccountHolderName() != null ?
                                accountDetail.getAccountHolderName() : "") +
                                "\nAccount Type: " + accountDetail.getAccountType() +
                                "\nBranch: " + Utility.getBranchByCode(daoSession, accountDetail.getBranchCode()) +
                                "(" + accountDetail.getBranchCode() + ")";

                        AlertDialog.Builder builder = new AlertDialog.Builder(context);

                        builder.setMessage(text).setCancelable(true).setPositiveButton("Share", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Intent sendIntent = new Intent();
                                sendIntent.setAction(Intent.ACTION_SEND);
                                sendIntent.putExtra(Intent.EXTRA_TEXT, text);
                                sendIntent.setType("text/plain");

                                // Wraps the send intent in a chooser so the user picks the app
                                // that receives the plain text.
                                Intent shareIntent = Intent.createChooser(sendIntent, "Share Text");
                                context.startActivity(shareIntent);
                            }
                        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        final AlertDialog alertDialog = builder.create();
                        // Dialog buttons are only available once the dialog is showing, so their
                        // colours are set in the show listener rather than right after create().
                        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface dialogInterface) {
                                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).
                                        setTextColor(context.getResources().getColor(R.color.colorPrimary));


                                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).
                                        setTextColor(context.getResources().getColor(R.color.colorRed));
                            }
                        });


                        alertDialog.setTitle("Account Info");
                        alertDialog.show();

                    } catch (Resources.NotFoundException e) {
                        // A missing resource in the string or colour lookups ends up here; the
                        // exception is printed and the dialog is not shown.
                        e.printStackTrace();
                    }

                }
            });


        }

    }


    @Override
    public int getItemViewType(int position) {
        // Uses instanceof, so subclasses of CustomerFixedDepositDetails also get the fixed-deposit
        // layout.
        if (accountList.get(position) instanceof CustomerFixedDepositDetails) {
            return fixedDepositLayout;
        } else {
            return savingAccountLayout;
        }
    }

    public void updateData(List<Object> items) {
        // Replaces the list reference rather than copying it. The full-dataset notify then rebinds
        // every visible row.
        accountList = items;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return accountList.size();
    }

    public class AccountViewHolder extends RecyclerView.ViewHolder {
        /**
         * Row binding kept on the holder so onBindViewHolder can reach the account row views
         * directly.
         */
        ItemRowAccountListNewBinding binding;

        public AccountViewHolder(@NonNull ItemRowAccountListNewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }

    public class FixedDepositViewHolder extends RecyclerView.ViewHolder {
        /**
         * Fixed-deposit row binding, set once in the constructor.
         */
        FixedDepositLayoutSampleBinding binding;

        public FixedDepositViewHolder(@NonNull FixedDepositLayoutSampleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
