/*
 * Only dismisses the dialog whose button was pressed, so stored login state and open screens stay
 * as they were.
 */
package app.ui.setup;

import android.content.DialogInterface;

import com.galdedor.android.ui.mvp.setup.SetupActivity;

public class LogoutCancelListener implements DialogInterface.OnClickListener {

    private final SetupActivity activity;

    public LogoutCancelListener(SetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
