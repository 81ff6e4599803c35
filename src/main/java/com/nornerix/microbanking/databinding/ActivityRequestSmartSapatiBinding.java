/*
 * Holds direct references to the views of the smart sapati request screen, found once by id when
 * the layout is inflated, so the screen's code reads the amount field, limit and rate texts,
 * checkbox, proceed button, toolbar and web view without repeated lookups.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.nornerix.microbanking.R;

/** View binding of res/layout/activity_request_smart_sapati.xml. */
public final class ActivityRequestSmartSapatiBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText amountET;
    public final Button btnProceed;
    public final CheckBox checkbox;
    public final TextView interestRateTV;
    public final TextView sapatiLimitTV;
    public final LayoutToolbarBinding toolbarTop;
    public final WebView webview;

    private ActivityRequestSmartSapatiBinding(LinearLayout rootView) {
        this.rootView = rootView;
        amountET = rootView.findViewById(R.id.amountET);
        btnProceed = rootView.findViewById(R.id.btnProceed);
        checkbox = rootView.findViewById(R.id.checkbox);
        interestRateTV = rootView.findViewById(R.id.interestRateTV);
        sapatiLimitTV = rootView.findViewById(R.id.sapatiLimitTV);
        // The toolbarTop view is wrapped in its own binding, so it must be a Toolbar or the cast
        // in LayoutToolbarBinding.bind throws ClassCastException.
        toolbarTop = LayoutToolbarBinding.bind(rootView.findViewById(R.id.toolbarTop));
        webview = rootView.findViewById(R.id.webview);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityRequestSmartSapatiBinding inflate(LayoutInflater inflater) {
        // Inflating with a null parent and no attach leaves the root unattached for the caller to
        // place; the layout's root must be a LinearLayout or the cast fails.
        return new ActivityRequestSmartSapatiBinding((LinearLayout) inflater.inflate(R.layout.activity_request_smart_sapati, null, false));
    }
}
