/*
 * A blocking, indeterminate spinner as a dialog fragment; whoever shows it must also dismiss it.
 */
package com.nornerix.microbanking.utility;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/** The progress shown while the bank answers. */
public class CustomProgressDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not cancelable, so back presses and outside taps leave it up until code dismisses it.
        setCancelable(false);
        // Built in code as a bare ProgressBar, with no layout file.
        return new ProgressBar(requireContext());
    }
}
