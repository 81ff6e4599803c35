/*
 * Binds the loan due payment layout. The constructor finds each view by id once, including the
 * text fields, their input layouts and the branch picker, so screens use typed fields instead of
 * repeated lookups. inflate creates the layout with no parent and wraps it.
 */
package com.nornerix.microbanking.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nornerix.microbanking.R;

/** View binding of res/layout/activity_loan_due_payment.xml. */
public final class ActivityLoanDuePaymentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameLayout accountDetailLayout;
    public final TextInputEditText etAccountHolderName;
    public final TextInputEditText etAccountNumber;
    public final TextInputEditText etAmount;
    public final TextInputEditText etRemarks;
    public final Button fundTransferButton;
    public final LinearLayout selectBranchLayout;
    public final TextView selectBranchTV;
    public final Spinner spinnerBankBranch;
    public final TextInputLayout tilAccount;
    public final TextInputLayout tilAccountHolderName;
    public final TextInputLayout tilAmount;
    public final TextInputLayout tilRemarks;
    /**
     * A nested binding for the included toolbar, so the toolbar's own views are reached through
     * toolbarTop.
     */
    public final LayoutToolbarBinding toolbarTop;

    private ActivityLoanDuePaymentBinding(LinearLayout rootView) {
        this.rootView = rootView;
        accountDetailLayout = rootView.findViewById(R.id.accountDetailLayout);
        etAccountHolderName = rootView.findViewById(R.id.etAccountHolderName);
        etAccountNumber = rootView.findViewById(R.id.etAccountNumber);
        etAmount = rootView.findViewById(R.id.etAmount);
        etRemarks = rootView.findViewById(R.id.etRemarks);
        fundTransferButton = rootView.findViewById(R.id.fundTransferButton);
        selectBranchLayout = rootView.findViewById(R.id.selectBranchLayout);
        selectBranchTV = rootView.findViewById(R.id.selectBranchTV);
        spinnerBankBranch = rootView.findViewById(R.id.spinnerBankBranch);
        tilAccount = rootView.findViewById(R.id.tilAccount);
        tilAccountHolderName = rootView.findViewById(R.id.tilAccountHolderName);
        tilAmount = rootView.findViewById(R.id.tilAmount);
        tilRemarks = rootView.findViewById(R.id.tilRemarks);
        // bind gets the view found under toolbarTop, so the include must keep that id; the
        // toolbar's views are then looked up inside it.
        toolbarTop = LayoutToolbarBinding.bind(rootView.findViewById(R.id.toolbarTop));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityLoanDuePaymentBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach set to false, the caller must attach the root itself, and
        // the cast needs a LinearLayout root.
        return new ActivityLoanDuePaymentBinding((LinearLayout) inflater.inflate(R.layout.activity_loan_due_payment, null, false));
    }
}
