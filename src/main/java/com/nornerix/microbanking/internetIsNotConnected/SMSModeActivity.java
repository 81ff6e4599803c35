/*
 * Builds a home screen from data stored on the device: the user-details JSON in
 * TmkSharedPreferences, categories from the DAO session, and a fixed list of three account
 * actions. onCreate parses the stored Details into userDetails and fills two horizontal lists, one
 * of quick services and one of account actions. It also loads the profile image and banner, then
 * applies a persisted show/hide flag that either fills the balance views or masks them. Tapping
 * the account-type view opens a dialog of accounts; picking one fills the balance views and
 * rewrites which account is primary in the stored JSON. Pull-to-refresh opens the login screen
 * only when a network is reported connected.
 */
package com.nornerix.microbanking.internetIsNotConnected;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.bankingTab.balanceInquiry.BalanceInquiryActivity;
import com.nornerix.microbanking.bankingTab.cheque.ChequeRequestActivity;
import com.nornerix.microbanking.bankingTab.statement.ministatement.MiniStatementActivity;
import com.nornerix.microbanking.databinding.ActivitySmsmodeBinding;
import com.nornerix.microbanking.databinding.SmsModeAccounttypeSampleLayoutBinding;
import com.nornerix.microbanking.internetIsNotConnected.adapter.MyAccountAdapter;
import com.nornerix.microbanking.internetIsNotConnected.model.MyAccountModel;
import com.nornerix.microbanking.login.LoginActivity;
import com.nornerix.microbanking.main.home.adapter.CatagoryWiseServicesAdapter;
import com.nornerix.microbanking.main.home.serviceList.ServiceListActivity;
import com.nornerix.microbanking.model.Category;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.profile.model.AccountDetail;
import com.nornerix.microbanking.profile.model.Details;
import com.nornerix.microbanking.topupAll.TopUpActivity;
import com.nornerix.microbanking.topupAll.mobiletopup.MobleTopUpActivity;
import com.nornerix.microbanking.utility.Constant;
import com.nornerix.microbanking.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.WordUtils;
import org.parceler.Parcels;

public class SMSModeActivity extends AppCompatActivity {

    private static final String TAG = SMSModeActivity.class.getSimpleName();
    DaoSession daoSession;
    ActivitySmsmodeBinding binding;
    /**
     * A new dialog is built on each tap of changeAccount, and the row click in
     * AccountNumberDialogueAdapter dismisses it.
     */
    Dialog dialogListAccount;
    TmkSharedPreferences sharedPreferences;
    boolean isSwipeRefresh = false;
    /**
     * Parsed from preferences in onCreate and replaced by updatePrimaryAccount. It stays null when
     * no details are stored, and getShowAccountDetails then does nothing.
     */
    Details userDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySmsmodeBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        sharedPreferences=new TmkSharedPreferences(this);
        sharedPreferences.setAccountsFirstCall(false);
        daoSession = ((MoboScanApplication) getApplication()).getDaoSession();
        // This has to run after daoSession is assigned, because getCatogoryItems loads its
        // categories from the session.
        getCatogoryItems();

        if (sharedPreferences.getUserDetails()!= null) {
            userDetails = new Gson().fromJson(sharedPreferences.getUserDetails(), Details.class);
            Log.e("SMSModelActivity","userDetails"+userDetails);
        }

        if (userDetails != null) {
            // This fills the balance views early; the show/hide check further down may overwrite
            // them with masks.
            getShowAccountDetails();
        }

        setBannerImage();
        getRefreshNetwork();

        // Order matters, because the click handler maps positions 0, 1 and 2 to balance inquiry,
        // mini statement and cheque request. Reordering this list changes which screen each item
        // opens.
        List<MyAccountModel> myAccountModels = new ArrayList<>();
        myAccountModels.add(new MyAccountModel(R.drawable.ic_statement, "Balance inquiry"));
        myAccountModels.add(new MyAccountModel(R.drawable.fullstatement_icon, "Mini statement"));
        myAccountModels.add(new MyAccountModel(R.drawable.cheque, "Cheque request"));

        MyAccountAdapter myAccountAdapter = new MyAccountAdapter(this,myAccountModels);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this, RecyclerView.HORIZONTAL,false);
        binding.myAccountRV.setLayoutManager(linearLayoutManager);
        binding.myAccountRV.setAdapter(myAccountAdapter);
        myAccountAdapter.setOnMyAccountClickListener(new MyAccountAdapter.MyAccountCallBack() {
            @Override
            public void myAccountOnClick(int position) {

                // Any other position opens nothing.
                switch (position){
                    case 0:
                        startActivity(new Intent(SMSModeActivity.this, BalanceInquiryActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(SMSModeActivity.this, MiniStatementActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(SMSModeActivity.this, ChequeRequestActivity.class));
                        break;
                }
            }
        });
        if (sharedPreferences.getUserDetails() != null) {

            Details detailsModel = new Gson().fromJson(sharedPreferences.getUserDetails(), Details.class);
            Log.e("ADA","image Url : " + detailsModel.getImageUrl());
            // The stored image path is appended to NetworkUtil.BASE_URL and the image is cropped
            // to a circle; if loading fails, the avatar drawable is shown.
            Glide.with(this).load(NetworkUtil.BASE_URL + detailsModel.getImageUrl()).circleCrop().error(R.drawable.avater).into(binding.ivUser);

        }


        binding.lvUserDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored flag toggles. When accounts are shown (true), this tap masks them and
                // stores false; otherwise it fills them and stores true. The visibility flag and
                // areAccountsVisible are always written together.
                if (sharedPreferences.getIshideShowUserView()) {
                    binding.profileVisibilityOff.setVisibility(View.VISIBLE);
                    binding.profileVisibilityOn.setVisibility(View.GONE);
                    getHideDetails();
                    sharedPreferences.setIshideShowUserView(false);
                    sharedPreferences.setAreAccountsVisible(false);
                } else {
                    binding.profileVisibilityOff.setVisibility(View.GONE);
                    binding.profileVisibilityOn.setVisibility(View.VISIBLE);
                    getShowAccountDetails();
                    sharedPreferences.setIshideShowUserView(true);
                    sharedPreferences.setAreAccountsVisible(true);

                }

            }
        });
        // Restores the last choice when the screen opens, so a user who hid balances still sees
        // masks after reopening.
        if (sharedPreferences.getIshideShowUserView()) {
            binding.profileVisibilityOff.setVisibility(View.GONE);
            binding.profileVisibilityOn.setVisibility(View.VISIBLE);
            getShowAccountDetails();
        } else {
            binding.profileVisibilityOff.setVisibility(View.VISIBLE);
            binding.profileVisibilityOn.setVisibility(View.GONE);
            getHideDetails();
        }
        // The listener is attached only when details are stored, because the dialog reads the
        // account list from userDetails.
        if (sharedPreferences.getUserDetails() != null) {
            binding.changeAccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogListAccount = new Dialog(SMSModeActivity.this);
                    dialogListAccount.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialogListAccount.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogListAccount.getWindow().setGravity(Gravity.CENTER);
                    dialogListAccount.setCancelable(true);

                    // The content view must be set before findViewById can locate the account list
                    // inside the dialog.
                    dialogListAccount.setContentView(R.layout.fragment_account_number_dialogue);

                    RecyclerView rvAccountNumber;
                    rvAccountNumber = dialogListAccount.findViewById(R.id.recycler_view_account_number);
                    rvAccountNumber.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    rvAccountNumber.setAdapter(new AccountNumberDialogueAdapter(userDetails.getAccountDetail()));
                    dialogListAccount.show();
                    // The width fills the screen and the height wraps the rows.
                    dialogListAccount.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                }
            });
        }

    }

    /**
     * Installs the swipe listener. onResume calls this again, which replaces the listener with an
     * equivalent one.
     */
    private void getRefreshNetwork() {
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped in both branches. A connected network sends the user to
                // LoginActivity; otherwise a toast asks them to connect.
                if (Utility.isNetworkConnected()){
                    binding.swipeRefresh.setRefreshing(false);
                    startActivity(new Intent(SMSModeActivity.this, LoginActivity.class));

                }else {
                    binding.swipeRefresh.setRefreshing(false);
                    Toast.makeText(SMSModeActivity.this, R.string.connect_network, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        getRefreshNetwork();
        getHideRefresh();
    }

    private void getCatogoryItems() {
        // Only categories named "top up", "TV" or "LANDLINE", ignoring case, are kept. For
        // example, "Top Up" passes and "Mobile Top-Up" does not.
        List<Category> categories = daoSession.getCategoryDao().loadAll();
        ArrayList<Category> catogoriesArrayList = new ArrayList<>();

        for (Category category : categories) {
            if (category.getName().equalsIgnoreCase("top up") || category.getName().equalsIgnoreCase("TV") || category.getName().equalsIgnoreCase("LANDLINE")) {
                catogoriesArrayList.add(category);
            }
        }
        CatogoryAdapter catagorAdapter = new CatogoryAdapter(this);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this, RecyclerView.HORIZONTAL,false);
        binding.quickServicesRV.setLayoutManager(linearLayoutManager);

        binding.quickServicesRV.setAdapter(catagorAdapter);
        catagorAdapter.updateData(catogoriesArrayList);
        catagorAdapter.setOnCatagorySelectionListener(new CatagoryWiseServicesAdapter.OnCatagorySelectionListener() {
            @Override
            public void onCatagorySelected(Category category) {
                // Names are lower-cased before the switch, so "Top Up" matches "top up". That
                // branch opens MobleTopUpActivity with the category's services as JSON and its id
                // rounded to a whole number.
                switch (category.getName().toLowerCase()) {
                    case "mobile top-up":
                    case "top up":
                    case "category":
                    case "mobile -top up": {
                        Log.e(TAG,"serviceNames :" +new Gson().toJson(category));
                        sharedPreferences.setAccountsFirstCall(false);
                        startActivity(new Intent(SMSModeActivity.this, MobleTopUpActivity.class).putExtra("data",
                                new Gson().toJson(category.getServiceDetailArrayList())).putExtra("categoryId",
                                Math.round(category.getMId())));
                    }
                    break;
                    default:
                        // An empty service list does nothing. More than one service sets SMS mode
                        // on and opens the list screen; exactly one opens TopUpActivity with that
                        // service wrapped as a Parcelable. For example, a TV category with three
                        // services goes to ServiceListActivity.
                        if (category.getServiceDetailArrayList().size() != 0) {
                            if (category.getServiceDetailArrayList().size() > 1) {
                                    sharedPreferences.setSMSModeActive(true);

                                startActivity(new Intent(SMSModeActivity.this,
                                        ServiceListActivity.class)
                                        .putExtra("services", new Gson().toJson(category.getServiceDetailArrayList()))
                                        .putExtra("title", category.getName()));
                            } else {
                                Intent intent = new Intent(SMSModeActivity.this, TopUpActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("service", Parcels.wrap(category.getServiceDetailArrayList().get(0)));
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * Masks every balance and account field with fixed X strings; the user name and profile image
     * stay as they were.
     */
    private void getHideDetails() {

        binding.profileBalance.setText("XXXXXX.XX");
        binding.profileActualBalance.setText("XXXXXX.XX");
        binding.accruedInterestTV.setText("XXXX.XX");
        binding.changeAccount.setText("XXXXXX.XX");
        binding.profileAccount.setText("XXXXXXXXXXXXX");


    }

    private void setBannerImage() {

        Glide.with(this).load(R.drawable.bank_banner).into(binding.bankBannerIV);
    }


    /**
     * Reads the stored JSON rather than userDetails. The account whose number matches (ignoring
     * case) is marked "true" and every other account "false". The JSON is then written back and
     * userDetails replaced with the new copy. If no number matches, every account ends up "false".
     */
    private void updatePrimaryAccount(String accountNumber) {
        Details userDetail = new Gson().fromJson(sharedPreferences.getUserDetails(), Details.class);

        for (AccountDetail accountDetail : userDetail.getAccountDetail()) {
            if (accountDetail.getAccountNumber().equalsIgnoreCase(accountNumber)) {
                accountDetail.setPrimary("true");
            } else {
                accountDetail.setPrimary("false");
            }
        }
        sharedPreferences.setUserDetails(new Gson().toJson(userDetail));
        userDetails = userDetail;

    }

    /**
     * Walks the accounts in order, writing each one into the views, and stops at the first one
     * marked primary. The views end up showing the primary account, or the last account if none is
     * primary. For example, with A, B (primary) and C, the loop writes A, then B, and breaks.
     */
    public void getShowAccountDetails() {
        if (userDetails != null) {
            if (userDetails.getAccountDetail().size() > 0) {
                for (AccountDetail accountDetail : userDetails.getAccountDetail()) {
                    // A null holder name is shown as a single space.
                    binding.tvusername.setText(accountDetail.getAccountHolderName() != null ? accountDetail.getAccountHolderName() : " ");
                    binding.profileAccount.setText(accountDetail.getAccountNumber());
                    binding.profileBalance.setText("NPR " + accountDetail.getAvailableBalance());
                    binding.profileActualBalance.setText("NPR " + accountDetail.getActualBalance());
                    binding.accruedInterestTV.setText("NPR " + accountDetail.getAccruedInterest());
                    binding.changeAccount.setText(accountDetail.getAccountType());
                    if ("true".equalsIgnoreCase(accountDetail.getPrimary())) {
                        break;
                    }
                }
            }
        }


    }

    /**
     * Stops the refresh spinner only while isSwipeRefresh is set.
     */
    public void getHideRefresh() {
        if (isSwipeRefresh){
            binding.swipeRefresh.setRefreshing(false);
        }

    }

    /**
     * An inner, non-static class, so a row click can write to the activity's binding, call
     * updatePrimaryAccount and dismiss dialogListAccount.
     */
    public class AccountNumberDialogueAdapter extends RecyclerView.Adapter<AccountNumberDialogueAdapter.MyViewHolder> {

        ArrayList<AccountDetail> accountDetails;

        public AccountNumberDialogueAdapter(ArrayList<AccountDetail> accountDetails) {
            this.accountDetails = accountDetails;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_account_number_dialogue, parent, false);
            return new MyViewHolder(view);

        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

            // Each row shows the holder name and the main code, not the account number.
            holder.name.setText(accountDetails.get(position).getAccountHolderName());
            holder.acc.setText(accountDetails.get(position).getMainCode());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Null available or actual balances are shown as 0.00. Accrued interest has no
                    // default and is appended as returned.
                    binding.profileBalance.setText("NPR " + (accountDetails.get(position).getAvailableBalance() != null ? accountDetails.get(position).getAvailableBalance() : "0.00"));
                    binding.profileActualBalance.setText("NPR " + (accountDetails.get(position).getActualBalance() != null ? accountDetails.get(position).getActualBalance() : "0.00"));
                    binding.accruedInterestTV.setText("NPR " + accountDetails.get(position).getAccruedInterest());
                    // Unlike getShowAccountDetails, the type here gets an " A/C" suffix and the
                    // account field shows the main code.
                    binding.changeAccount.setText(accountDetails.get(position).getAccountType() + " A/C");
                    binding.profileAccount.setText(accountDetails.get(position).getMainCode());
                    // The primary account is matched by account number, so the choice is persisted
                    // and getShowAccountDetails picks this account next time it runs.
                    updatePrimaryAccount(accountDetails.get(position).getAccountNumber());
                    dialogListAccount.dismiss();
                }
            });

        }

        @Override
        public int getItemCount() {
            return accountDetails.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {

            TextView acc, name;

            public MyViewHolder(View itemView) {
                super(itemView);

                acc = itemView.findViewById(R.id.acc_number);
                name = itemView.findViewById(R.id.acc_holder);
            }
        }
    }

    /**
     * A static nested adapter that keeps its own list, filled only through updateData. It needs a
     * Context for colours and image loading.
     */
    public static class CatogoryAdapter extends RecyclerView.Adapter<CatogoryAdapter.MyViewHolder> {
        ArrayList<Category> categories = new ArrayList<>();
        Context context;
        CatagoryWiseServicesAdapter.OnCatagorySelectionListener listener;

        public CatogoryAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyViewHolder(SmsModeAccounttypeSampleLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            try {
                // On API 21 and above the icon is tinted with colorPrimary in either branch; any
                // exception from tinting is printed and ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (Constant.BANK.replace(" ", "").equalsIgnoreCase("kamanambanknextgen")) {
                        Utility.changeDrawableColor(context, holder.binding.myAccountIcon, R.color.colorPrimary);
                    } else {
                        Utility.changeDrawableColor(context, holder.binding.myAccountIcon, R.color.colorPrimary);

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Names are title-cased, so "top up" is shown as "Top Up".
            holder.binding.myAccountTitle.setText(WordUtils.capitalizeFully(categories.get(position).getName()));
            holder.binding.myAccountTitle.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));

            try {


                // The image URL is BASE_URL plus the category's path. A placeholder shows while
                // loading, and the bank logo is shown on error.
                Glide.with(context).load(NetworkUtil.BASE_URL + categories.get(position).getImageUrl()).fitCenter().error(R.drawable.mbank_logo).placeholder(R.drawable.placeholder).into(holder.binding.myAccountIcon);
            } catch (Exception e) {
                e.printStackTrace();
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setOnCatagorySelectionListener must run before a row is tapped, because
                    // listener starts null and is called directly.
                    listener.onCatagorySelected(categories.get(position));
                }
            });
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }

        /**
         * Clears first so repeated calls replace the items rather than adding to them. Null input
         * leaves the list empty, and notifyDataSetChanged redraws every row.
         */
        public void updateData(ArrayList<Category> catogoriesArrayList) {
            this.categories.clear();

            if (catogoriesArrayList != null) {
                categories.addAll(catogoriesArrayList);
            }
            notifyDataSetChanged();

        }

        public void setOnCatagorySelectionListener(CatagoryWiseServicesAdapter.OnCatagorySelectionListener onCatagorySelectionListener) {
            this.listener = onCatagorySelectionListener;

        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            SmsModeAccounttypeSampleLayoutBinding binding;

            public MyViewHolder(@NonNull SmsModeAccounttypeSampleLayoutBinding itemView) {
                super(itemView.getRoot());
                this.binding = itemView;
            }

        }
        //Interface

        public interface OnCatagorySelectionListener {
            void onCatagorySelected(Category category);
        }
    }
}
