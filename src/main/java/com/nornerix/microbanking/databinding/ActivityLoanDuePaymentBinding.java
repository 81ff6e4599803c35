package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nornerix.microbanking.R;

/** View binding of res/layout/activity_loan_due_payment.xml. */
public final class ActivityLoanDuePaymentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout accountDetailLayout;
    @NonNull
    public final TextInputEditText etAccountHolderName;
    @NonNull
    public final TextInputEditText etAccountNumber;
    @NonNull
    public final TextInputEditText etAmount;
    @NonNull
    public final TextInputEditText etRemarks;
    @NonNull
    public final Button fundTransferButton;
    @NonNull
    public final LinearLayout selectBranchLayout;
    @NonNull
    public final TextView selectBranchTV;
    @NonNull
    public final Spinner spinnerBankBranch;
    @NonNull
    public final TextInputLayout tilAccount;
    @NonNull
    public final TextInputLayout tilAccountHolderName;
    @NonNull
    public final TextInputLayout tilAmount;
    @NonNull
    public final TextInputLayout tilRemarks;
    @NonNull
    public final LayoutToolbarBinding toolbarTop;

    private ActivityLoanDuePaymentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout accountDetailLayout,
            @NonNull TextInputEditText etAccountHolderName, @NonNull TextInputEditText etAccountNumber,
            @NonNull TextInputEditText etAmount, @NonNull TextInputEditText etRemarks, @NonNull Button fundTransferButton,
            @NonNull LinearLayout selectBranchLayout, @NonNull TextView selectBranchTV, @NonNull Spinner spinnerBankBranch,
            @NonNull TextInputLayout tilAccount, @NonNull TextInputLayout tilAccountHolderName,
            @NonNull TextInputLayout tilAmount, @NonNull TextInputLayout tilRemarks,
            @NonNull LayoutToolbarBinding toolbarTop) {
        this.rootView = rootView;
        this.accountDetailLayout = accountDetailLayout;
        this.etAccountHolderName = etAccountHolderName;
        this.etAccountNumber = etAccountNumber;
        this.etAmount = etAmount;
        this.etRemarks = etRemarks;
        this.fundTransferButton = fundTransferButton;
        this.selectBranchLayout = selectBranchLayout;
        this.selectBranchTV = selectBranchTV;
        this.spinnerBankBranch = spinnerBankBranch;
        this.tilAccount = tilAccount;
        this.tilAccountHolderName = tilAccountHolderName;
        this.tilAmount = tilAmount;
        this.tilRemarks = tilRemarks;
        this.toolbarTop = toolbarTop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoanDuePaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoanDuePaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_loan_due_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoanDuePaymentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.accountDetailLayout;
            FrameLayout accountDetailLayout = ViewBindings.findChildViewById(rootView, id);
            if (accountDetailLayout == null) {
                break missingId;
            }
            id = R.id.etAccountHolderName;
            TextInputEditText etAccountHolderName = ViewBindings.findChildViewById(rootView, id);
            if (etAccountHolderName == null) {
                break missingId;
            }
            id = R.id.etAccountNumber;
            TextInputEditText etAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (etAccountNumber == null) {
                break missingId;
            }
            id = R.id.etAmount;
            TextInputEditText etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }
            id = R.id.etRemarks;
            TextInputEditText etRemarks = ViewBindings.findChildViewById(rootView, id);
            if (etRemarks == null) {
                break missingId;
            }
            id = R.id.fundTransferButton;
            Button fundTransferButton = ViewBindings.findChildViewById(rootView, id);
            if (fundTransferButton == null) {
                break missingId;
            }
            id = R.id.selectBranchLayout;
            LinearLayout selectBranchLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectBranchLayout == null) {
                break missingId;
            }
            id = R.id.selectBranchTV;
            TextView selectBranchTV = ViewBindings.findChildViewById(rootView, id);
            if (selectBranchTV == null) {
                break missingId;
            }
            id = R.id.spinnerBankBranch;
            Spinner spinnerBankBranch = ViewBindings.findChildViewById(rootView, id);
            if (spinnerBankBranch == null) {
                break missingId;
            }
            id = R.id.tilAccount;
            TextInputLayout tilAccount = ViewBindings.findChildViewById(rootView, id);
            if (tilAccount == null) {
                break missingId;
            }
            id = R.id.tilAccountHolderName;
            TextInputLayout tilAccountHolderName = ViewBindings.findChildViewById(rootView, id);
            if (tilAccountHolderName == null) {
                break missingId;
            }
            id = R.id.tilAmount;
            TextInputLayout tilAmount = ViewBindings.findChildViewById(rootView, id);
            if (tilAmount == null) {
                break missingId;
            }
            id = R.id.tilRemarks;
            TextInputLayout tilRemarks = ViewBindings.findChildViewById(rootView, id);
            if (tilRemarks == null) {
                break missingId;
            }
            id = R.id.toolbarTop;
            View toolbarTop = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTop == null) {
                break missingId;
            }
            LayoutToolbarBinding binding_toolbarTop = LayoutToolbarBinding.bind(toolbarTop);
            return new ActivityLoanDuePaymentBinding((LinearLayout) rootView, accountDetailLayout, etAccountHolderName,
                    etAccountNumber, etAmount, etRemarks, fundTransferButton, selectBranchLayout, selectBranchTV,
                    spinnerBankBranch, tilAccount, tilAccountHolderName, tilAmount, tilRemarks, binding_toolbarTop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
