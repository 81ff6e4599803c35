package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornerix.microbanking.R;

/** View binding of res/layout/activity_request_smart_sapati.xml. */
public final class ActivityRequestSmartSapatiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText amountET;
    @NonNull
    public final Button btnProceed;
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final TextView interestRateTV;
    @NonNull
    public final TextView sapatiLimitTV;
    @NonNull
    public final LayoutToolbarBinding toolbarTop;
    @NonNull
    public final WebView webview;

    private ActivityRequestSmartSapatiBinding(@NonNull LinearLayout rootView, @NonNull EditText amountET,
            @NonNull Button btnProceed, @NonNull CheckBox checkbox, @NonNull TextView interestRateTV,
            @NonNull TextView sapatiLimitTV, @NonNull LayoutToolbarBinding toolbarTop, @NonNull WebView webview) {
        this.rootView = rootView;
        this.amountET = amountET;
        this.btnProceed = btnProceed;
        this.checkbox = checkbox;
        this.interestRateTV = interestRateTV;
        this.sapatiLimitTV = sapatiLimitTV;
        this.toolbarTop = toolbarTop;
        this.webview = webview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRequestSmartSapatiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRequestSmartSapatiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_request_smart_sapati, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRequestSmartSapatiBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.amountET;
            EditText amountET = ViewBindings.findChildViewById(rootView, id);
            if (amountET == null) {
                break missingId;
            }
            id = R.id.btnProceed;
            Button btnProceed = ViewBindings.findChildViewById(rootView, id);
            if (btnProceed == null) {
                break missingId;
            }
            id = R.id.checkbox;
            CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }
            id = R.id.interestRateTV;
            TextView interestRateTV = ViewBindings.findChildViewById(rootView, id);
            if (interestRateTV == null) {
                break missingId;
            }
            id = R.id.sapatiLimitTV;
            TextView sapatiLimitTV = ViewBindings.findChildViewById(rootView, id);
            if (sapatiLimitTV == null) {
                break missingId;
            }
            id = R.id.toolbarTop;
            View toolbarTop = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTop == null) {
                break missingId;
            }
            LayoutToolbarBinding binding_toolbarTop = LayoutToolbarBinding.bind(toolbarTop);
            id = R.id.webview;
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }
            return new ActivityRequestSmartSapatiBinding((LinearLayout) rootView, amountET, btnProceed, checkbox,
                    interestRateTV, sapatiLimitTV, binding_toolbarTop, webview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
