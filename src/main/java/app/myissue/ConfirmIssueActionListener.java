/*
 * Confirm-button handler for an issue dialog that sends the chosen action to the activity's
 * presenter. Mode 0 deletes the issue and any other mode marks it. Both calls pass the issue id as
 * a decimal string, true, and the list position fixed at construction.
 */
package app.myissue;

import android.content.DialogInterface;

import com.galdedor.android.bean.MyIssueBean;
import com.galdedor.android.ui.mvp.myissue.MyIssueActivity;

public class ConfirmIssueActionListener implements DialogInterface.OnClickListener {
    public final MyIssueActivity activity;
    public final int mode;
    public final int position;
    public final MyIssueBean issue;

    public ConfirmIssueActionListener(MyIssueActivity activity, int mode, MyIssueBean issue,
                                      int position) {
        this.activity = activity;
        this.mode = mode;
        this.issue = issue;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Mode 0 returns right after the delete call, so markIssue runs only for nonzero modes;
        // for example, mode 1 with id 42 sends markIssue(activity, true, "42", position).
        if (mode == 0) {
            MyIssueActivity.getPresenter(activity).deleteIssue(activity, true,
                            String.valueOf(issue.getId()), position);
            return;
        }
        MyIssueActivity.getPresenter(activity).markIssue(activity, true,
                String.valueOf(issue.getId()), position);
    }
}
