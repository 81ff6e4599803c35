/*
 * Asks for the MPIN and compares it with the one kept in TmkSharedPreferences. On a match it
 * returns RESULT_OK with isAuthenticated set to true and the typed MPIN; otherwise it stays open
 * and marks the field.
 */
package com.nornerix.microbanking.authPayment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.utility.Constant;

/** The member confirms a payment with their MPIN; a wrong one is refused here. */
public class PaymentAuthenticationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_authentication);
        EditText etMpin = findViewById(R.id.etMpin);
        findViewById(R.id.btnConfirm).setOnClickListener(view -> {
            String mpin = etMpin.getText().toString();
            // The stored MPIN is read again on every tap, so a change saved in preferences applies
            // to the next try.
            if (mpin.equals(new TmkSharedPreferences(this).getMpin())) {
                Intent intent = new Intent();
                intent.putExtra(Constant.isAuthenticated, true);
                // The MPIN goes back to the caller, which can send it with the payment request.
                intent.putExtra(Constant.MPIN, mpin);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                etMpin.setError("Invalid MPIN");
            }
        });
    }
}
