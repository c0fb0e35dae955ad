/*
 * Only dismisses the dialog whose button was pressed. Nothing is saved or changed on the setup
 * screen.
 */
package app.ui.setup;

import android.content.DialogInterface;

import com.galdedor.android.ui.mvp.setup.SetupActivity;

public class SetupCancelListener implements DialogInterface.OnClickListener {

    private final SetupActivity activity;

    public SetupCancelListener(SetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
