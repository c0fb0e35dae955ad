/*
 * Dialog click handler that only closes its dialog; neither the button index nor the held activity
 * affects what happens.
 */
package app.myissue;

import android.content.DialogInterface;

import com.galdedor.android.ui.mvp.myissue.MyIssueActivity;

public class DialogDismissListener implements DialogInterface.OnClickListener {
    public final MyIssueActivity activity;

    public DialogDismissListener(MyIssueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
