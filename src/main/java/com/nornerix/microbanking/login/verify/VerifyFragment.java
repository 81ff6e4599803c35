/*
 * Shows a dialog for the SMS one-time code and reports the user's actions to an OTPListener: a
 * non-blank code, a resend request, or the dialog closing. The listener has to be set through
 * onOTPListenerCallback before the dialog is shown, since each handler calls it directly.
 */
package com.nornerix.microbanking.login.verify;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.nornerix.microbanking.R;

/** Asks for the OTP the bank sent by SMS. */
public class VerifyFragment extends DialogFragment {

    public interface OTPListener {
        void onOTPReceived(String otp);

        void onResendCode();

        void onDismmiss();
    }

    private OTPListener otpListener;

    public static VerifyFragment getInstance() {
        return new VerifyFragment();
    }

    /**
     * Returns this, so it can be chained onto getInstance().
     */
    public VerifyFragment onOTPListenerCallback(OTPListener otpListener) {
        this.otpListener = otpListener;
        return this;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_verify, container, false);
        EditText etOtp = view.findViewById(R.id.etOtp);
        view.findViewById(R.id.btnVerify).setOnClickListener(v -> {
            // The code is trimmed, so input of only spaces is rejected like an empty field and the
            // dialog stays open.
            String otp = etOtp.getText().toString().trim();
            if (otp.isEmpty()) {
                etOtp.setError("Please enter the OTP");
            } else {
                dismiss();
                otpListener.onOTPReceived(otp);
            }
        });
        view.findViewById(R.id.tvResend).setOnClickListener(v -> otpListener.onResendCode());
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs however the dialog closes, including after dismiss() for a verified code, so on a
        // verify the listener gets onDismmiss as well as onOTPReceived.
        otpListener.onDismmiss();
    }
}
