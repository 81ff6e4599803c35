package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornerix.microbanking.R;

/** View binding of res/layout/activity_smsmode.xml. */
public final class ActivitySmsmodeBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;
    @NonNull
    public final TextView accruedInterestTV;
    @NonNull
    public final ImageView bankBannerIV;
    @NonNull
    public final TextView changeAccount;
    @NonNull
    public final ImageView ivUser;
    @NonNull
    public final LinearLayout lvUserDetails;
    @NonNull
    public final RecyclerView myAccountRV;
    @NonNull
    public final TextView profileAccount;
    @NonNull
    public final TextView profileActualBalance;
    @NonNull
    public final TextView profileBalance;
    @NonNull
    public final ImageView profileVisibilityOff;
    @NonNull
    public final ImageView profileVisibilityOn;
    @NonNull
    public final RecyclerView quickServicesRV;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView tvusername;

    private ActivitySmsmodeBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull TextView accruedInterestTV,
            @NonNull ImageView bankBannerIV,
            @NonNull TextView changeAccount,
            @NonNull ImageView ivUser,
            @NonNull LinearLayout lvUserDetails,
            @NonNull RecyclerView myAccountRV,
            @NonNull TextView profileAccount,
            @NonNull TextView profileActualBalance,
            @NonNull TextView profileBalance,
            @NonNull ImageView profileVisibilityOff,
            @NonNull ImageView profileVisibilityOn,
            @NonNull RecyclerView quickServicesRV,
            @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull TextView tvusername) {
        this.rootView = rootView;
        this.accruedInterestTV = accruedInterestTV;
        this.bankBannerIV = bankBannerIV;
        this.changeAccount = changeAccount;
        this.ivUser = ivUser;
        this.lvUserDetails = lvUserDetails;
        this.myAccountRV = myAccountRV;
        this.profileAccount = profileAccount;
        this.profileActualBalance = profileActualBalance;
        this.profileBalance = profileBalance;
        this.profileVisibilityOff = profileVisibilityOff;
        this.profileVisibilityOn = profileVisibilityOn;
        this.quickServicesRV = quickServicesRV;
        this.swipeRefresh = swipeRefresh;
        this.tvusername = tvusername;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySmsmodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySmsmodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_smsmode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySmsmodeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.accruedInterestTV;
            TextView accruedInterestTV = ViewBindings.findChildViewById(rootView, id);
            if (accruedInterestTV == null) {
                break missingId;
            }

            id = R.id.bankBannerIV;
            ImageView bankBannerIV = ViewBindings.findChildViewById(rootView, id);
            if (bankBannerIV == null) {
                break missingId;
            }

            id = R.id.changeAccount;
            TextView changeAccount = ViewBindings.findChildViewById(rootView, id);
            if (changeAccount == null) {
                break missingId;
            }

            id = R.id.ivUser;
            ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
            if (ivUser == null) {
                break missingId;
            }

            id = R.id.lvUserDetails;
            LinearLayout lvUserDetails = ViewBindings.findChildViewById(rootView, id);
            if (lvUserDetails == null) {
                break missingId;
            }

            id = R.id.myAccountRV;
            RecyclerView myAccountRV = ViewBindings.findChildViewById(rootView, id);
            if (myAccountRV == null) {
                break missingId;
            }

            id = R.id.profileAccount;
            TextView profileAccount = ViewBindings.findChildViewById(rootView, id);
            if (profileAccount == null) {
                break missingId;
            }

            id = R.id.profileActualBalance;
            TextView profileActualBalance = ViewBindings.findChildViewById(rootView, id);
            if (profileActualBalance == null) {
                break missingId;
            }

            id = R.id.profileBalance;
            TextView profileBalance = ViewBindings.findChildViewById(rootView, id);
            if (profileBalance == null) {
                break missingId;
            }

            id = R.id.profileVisibilityOff;
            ImageView profileVisibilityOff = ViewBindings.findChildViewById(rootView, id);
            if (profileVisibilityOff == null) {
                break missingId;
            }

            id = R.id.profileVisibilityOn;
            ImageView profileVisibilityOn = ViewBindings.findChildViewById(rootView, id);
            if (profileVisibilityOn == null) {
                break missingId;
            }

            id = R.id.quickServicesRV;
            RecyclerView quickServicesRV = ViewBindings.findChildViewById(rootView, id);
            if (quickServicesRV == null) {
                break missingId;
            }

            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

            id = R.id.tvusername;
            TextView tvusername = ViewBindings.findChildViewById(rootView, id);
            if (tvusername == null) {
                break missingId;
            }

            return new ActivitySmsmodeBinding((SwipeRefreshLayout) rootView, accruedInterestTV, bankBannerIV, changeAccount, ivUser, lvUserDetails, myAccountRV, profileAccount, profileActualBalance, profileBalance, profileVisibilityOff, profileVisibilityOn, quickServicesRV, swipeRefresh, tvusername);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
