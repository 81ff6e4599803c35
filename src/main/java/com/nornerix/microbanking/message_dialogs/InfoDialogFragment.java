/*
 * Shows a dialog built from a Message: its title in the given colour, its text and an icon, plus
 * Proceed and Cancel buttons that forward to an OnClickListener. The Message travels in the
 * fragment's arguments, while the listener is a plain field that the caller sets after
 * newInstance.
 */
package com.nornerix.microbanking.message_dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.nornerix.microbanking.R;

import java.io.Serializable;

/** A message with its icon and title colour, and Proceed / Cancel buttons. */
public class InfoDialogFragment extends DialogFragment {

    public interface OnClickListener {
        void onProceedClick();

        void onCancelClick();
    }

    /**
     * Serializable so it can be stored in the argument Bundle and survive the fragment being
     * recreated; colorRes and iconRes are resource ids, not colour or drawable values.
     */
    public static class Message implements Serializable {
        final String title;
        final String message;
        final int colorRes;
        final int iconRes;

        public Message(String title, String message, int colorRes, int iconRes, String type) {
            this.title = title;
            this.message = message;
            this.colorRes = colorRes;
            this.iconRes = iconRes;
        }
    }

    private OnClickListener onClickListener;

    public static InfoDialogFragment newInstance(Message message) {
        InfoDialogFragment fragment = new InfoDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("message", message);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are required here, so the fragment must be created through newInstance.
        Message message = (Message) requireArguments().getSerializable("message");
        View view = inflater.inflate(R.layout.fragment_info_dialog, container, false);
        TextView title = view.findViewById(R.id.infoTitle);
        title.setText(message.title);
        // colorRes is resolved against the current context, so it must name a colour resource.
        title.setTextColor(ContextCompat.getColor(requireContext(), message.colorRes));
        ((TextView) view.findViewById(R.id.infoMessage)).setText(message.message);
        ((ImageView) view.findViewById(R.id.infoIcon)).setImageResource(message.iconRes);
        // Neither button dismisses the dialog itself; closing it is left to the listener.
        view.findViewById(R.id.btnInfoProceed).setOnClickListener(v -> onClickListener.onProceedClick());
        view.findViewById(R.id.btnInfoCancel).setOnClickListener(v -> onClickListener.onCancelClick());
        return view;
    }
}
