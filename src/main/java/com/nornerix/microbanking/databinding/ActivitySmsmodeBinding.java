/*
 * Gives the SMS-mode home screen one field per view of its layout, each found by id under a
 * SwipeRefreshLayout root when the binding is built. The account list, quick service list, balance
 * texts, visibility icons and profile views are then reached through these fields.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.nornerix.microbanking.R;

/** View binding of res/layout/activity_smsmode.xml. */
public final class ActivitySmsmodeBinding implements ViewBinding {
    /**
     * The root is the pull-to-refresh container, and getRoot returns it for the caller to place on
     * screen.
     */
    private final SwipeRefreshLayout rootView;
    public final TextView accruedInterestTV;
    public final ImageView bankBannerIV;
    public final TextView changeAccount;
    public final ImageView ivUser;
    public final LinearLayout lvUserDetails;
    public final RecyclerView myAccountRV;
    public final TextView profileAccount;
    public final TextView profileActualBalance;
    public final TextView profileBalance;
    public final ImageView profileVisibilityOff;
    public final ImageView profileVisibilityOn;
    public final RecyclerView quickServicesRV;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView tvusername;

    private ActivitySmsmodeBinding(SwipeRefreshLayout rootView) {
        this.rootView = rootView;
        accruedInterestTV = rootView.findViewById(R.id.accruedInterestTV);
        bankBannerIV = rootView.findViewById(R.id.bankBannerIV);
        changeAccount = rootView.findViewById(R.id.changeAccount);
        ivUser = rootView.findViewById(R.id.ivUser);
        lvUserDetails = rootView.findViewById(R.id.lvUserDetails);
        myAccountRV = rootView.findViewById(R.id.myAccountRV);
        profileAccount = rootView.findViewById(R.id.profileAccount);
        profileActualBalance = rootView.findViewById(R.id.profileActualBalance);
        profileBalance = rootView.findViewById(R.id.profileBalance);
        profileVisibilityOff = rootView.findViewById(R.id.profileVisibilityOff);
        profileVisibilityOn = rootView.findViewById(R.id.profileVisibilityOn);
        quickServicesRV = rootView.findViewById(R.id.quickServicesRV);
        // swipeRefresh is looked up from the root, and View.findViewById checks the view itself
        // first, so when the root carries that id this field and rootView are the same object.
        swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        tvusername = rootView.findViewById(R.id.tvusername);
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    public static ActivitySmsmodeBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root's own layout_ attributes are not resolved against a
        // container until the caller attaches it; a root that is not a SwipeRefreshLayout fails
        // the cast.
        return new ActivitySmsmodeBinding((SwipeRefreshLayout) inflater.inflate(R.layout.activity_smsmode, null, false));
    }
}
