package com.nornerix.microbanking.ConfirmDialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.nornerix.microbanking.R;

import java.util.LinkedHashMap;
import java.util.Map;

/** Shows what a payment will do ("key: value" rows), the check's message in green or red, and asks to proceed. */
public class ConfirmDataDialog extends DialogFragment {

    public interface ProceedListener {
        void onProceedClicked();
    }

    /**
     * Insertion order is the order rows are shown. The keys "message" and "colorCode" are not
     * rows; they set the message line below.
     */
    private final LinkedHashMap<String, String> datas;
    private ProceedListener proceedListener;

    public ConfirmDataDialog(LinkedHashMap<String, String> datas, String s) {
        this.datas = datas;
    }

    /** The system's way to make it again after a restart, when its rows and listener are gone. */
    public ConfirmDataDialog() {
        this(new LinkedHashMap<>(), "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // made again after a restart: back to the form, whose button asks again
            dismissAllowingStateLoss();
        }
    }

    public void setOnProceedListener(ProceedListener proceedListener) {
        this.proceedListener = proceedListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_confirm_data, container, false);
        LinearLayout dataLayout = view.findViewById(R.id.dataLayout);
        for (Map.Entry<String, String> row : datas.entrySet()) {
            // These two keys are read below for the message line, so they are kept out of the
            // rows.
            if (!row.getKey().equals("message") && !row.getKey().equals("colorCode")) {
                TextView textView = new TextView(requireContext());
                textView.setText(row.getKey() + ": " + row.getValue());
                dataLayout.addView(textView);
            }
        }
        TextView tvMessage = view.findViewById(R.id.tvMessage);
        tvMessage.setText(datas.get("message"));
        // Only the exact value "green" gives green; any other value, or no colorCode at all, gives
        // red.
        tvMessage.setTextColor(ContextCompat.getColor(requireContext(),
                "green".equals(datas.get("colorCode")) ? R.color.greenLight : R.color.colorRed));
        // The dialog closes before the listener runs. The listener is called with no check, so
        // setOnProceedListener must be called before the dialog is shown.
        view.findViewById(R.id.btnProceed).setOnClickListener(v -> {
            dismiss();
            proceedListener.onProceedClicked();
        });
        view.findViewById(R.id.btnCancel).setOnClickListener(v -> dismiss());
        return view;
    }
}
