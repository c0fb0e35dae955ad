/*
 * Dialog click handler that closes the dialog it is attached to on any button, taking no other
 * action with the activity it holds.
 */
package app.myissue;

import android.content.DialogInterface;

import com.galdedor.android.ui.mvp.myissue.MyIssueActivity;

public class DialogDismissListener2 implements DialogInterface.OnClickListener {
    public final MyIssueActivity activity;

    public DialogDismissListener2(MyIssueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
