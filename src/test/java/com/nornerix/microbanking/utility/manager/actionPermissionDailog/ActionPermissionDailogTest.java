/*
 * Checks under Robolectric that the permission dialog shows its title and its HTML-marked details
 * as plain text, and that each of its two buttons runs its own callback and closes the dialog. The
 * shared clicks log keeps callbacks in order across two dialogs, so the last assertion also proves
 * that no button fired the other's callback.
 */
package com.nornerix.microbanking.utility.manager.actionPermissionDailog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nornerix.microbanking.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ActionPermissionDailogTest {

    /**
     * JUnit makes a new instance for each test method, so this log starts empty per test but
     * builds up across both show() calls within one.
     */
    private final StringBuilder clicks = new StringBuilder();

    /**
     * ShadowDialog.getLatestDialog() only finds the dialog if setActionPermissionDetails shows it,
     * so the test relies on that call to open it.
     */
    private Dialog show() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ActionPermissionDailog dailog = new ActionPermissionDailog();
        dailog.setOnClickBtnListener(new ActionPermissionDailog.ClickOnBtn() {
            @Override
            public void clickListener() { clicks.append("allow;"); }

            @Override
            public void closeBtnClickListener() { clicks.append("notNow;"); }
        });
        dailog.setActionPermissionDetails(R.drawable.placeholder, "Camera permission",
                "<b>Camera</b> access is needed", activity);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void showsDetailsAndEachButtonRunsItsCallbackAndDismisses() {
        Dialog dialog = show();
        assertEquals("Camera permission", ((TextView) dialog.findViewById(R.id.actionTitleTV)).getText().toString());
        // The "<b>Camera</b>" markup passed in is expected to come out without its tags.
        assertEquals("Camera access is needed",
                ((TextView) dialog.findViewById(R.id.actionPermissionDetailsTV)).getText().toString());
        dialog.findViewById(R.id.allowBtn).performClick();
        assertFalse(dialog.isShowing());

        // The first dialog is already dismissed, so the second button needs a fresh dialog.
        Dialog again = show();
        again.findViewById(R.id.notNowBtn).performClick();
        assertFalse(again.isShowing());
        // Any extra or swapped callback would change this string.
        assertEquals("allow;notNow;", clicks.toString());
    }
}
