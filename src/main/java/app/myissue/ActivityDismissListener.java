/*
 * Dialog button handler that dismisses the dialog the click came from, whatever button index
 * arrives, so the dialog just closes and nothing else happens.
 */
package app.myissue;

import android.content.DialogInterface;

import com.galdedor.android.ui.mvp.myissue.MyIssueActivity;

public class ActivityDismissListener implements DialogInterface.OnClickListener {
    public final MyIssueActivity activity;

    public ActivityDismissListener(MyIssueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
