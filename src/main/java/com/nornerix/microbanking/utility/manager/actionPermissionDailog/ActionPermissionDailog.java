/*
 * Shows a modal dialog asking the user to allow an action, with an icon, a title and
 * HTML-formatted details, and reports which button was pressed. setOnClickBtnListener must run
 * before the user taps, because both button handlers call the stored listener without a null
 * check. Each tap calls the listener first and then dismisses the dialog, so the dialog is still
 * showing while the callback runs.
 */
package com.nornerix.microbanking.utility.manager.actionPermissionDailog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.nornerix.microbanking.R;

public class ActionPermissionDailog {

    /**
     * clickListener fires for the allow button and closeBtnClickListener for not-now.
     */
    public interface ClickOnBtn{
        public void clickListener();
        public void closeBtnClickListener();
    }

    ClickOnBtn clickOnBtn;

    public void setActionPermissionDetails(int drawableImage, String actionTitle, String actionDetails,Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets only the layout's own background show, not the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.action_permission_deatils_layout);
        // Back and outside taps don't close it, so the only ways out are the two buttons.
        dialog.setCancelable(false);

        ImageView iconIV=dialog.findViewById(R.id.iconIV);
        TextView actionTitleTv = dialog.findViewById(R.id.actionTitleTV);
        TextView actionDetailTv = dialog.findViewById(R.id.actionPermissionDetailsTV);

        Button allowBtn=dialog.findViewById(R.id.allowBtn);
        Button notNowBtn=dialog.findViewById(R.id.notNowBtn);

        iconIV.setImageResource(drawableImage);
        actionTitleTv.setText(actionTitle);
        // actionDetails is treated as HTML in legacy mode, so tags such as <b> or <br> render
        // instead of showing as text.
        actionDetailTv.setText(HtmlCompat.fromHtml(actionDetails,HtmlCompat.FROM_HTML_MODE_LEGACY));


        allowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, while the dialog is still showing.
                clickOnBtn.clickListener();
                dialog.dismiss();
            }
        });

        notNowBtn.setOnClickListener(view->{
            clickOnBtn.closeBtnClickListener();
            dialog.dismiss();


        });


        dialog.show();

    }

    /**
     * Only one listener is kept; a second call replaces the first for any dialog not yet answered.
     */
    public void setOnClickBtnListener(ClickOnBtn clickOnBtn) {
        this.clickOnBtn = clickOnBtn;
    }
}
