/*
 * A dialog fragment that shows a title and a message passed in its arguments and closes on OK.
 */
package com.nornerix.microbanking.utility;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.nornerix.microbanking.R;

/** The bank's answer to a request: a title and its message. */
public class ResponseFragment extends DialogFragment {

    /**
     * The texts travel in the arguments rather than in fields, so they survive the fragment being
     * recreated, for example on rotation.
     */
    public static ResponseFragment getInstance(String title, String message) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        ResponseFragment fragment = new ResponseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws if the fragment was created without getInstance.
        View view = inflater.inflate(R.layout.fragment_response, container, false);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(requireArguments().getString("title"));
        ((TextView) view.findViewById(R.id.tvMessage)).setText(requireArguments().getString("message"));
        // OK only dismisses the dialog; nothing is reported back to the caller.
        view.findViewById(R.id.btnOk).setOnClickListener(v -> dismiss());
        return view;
    }
}
