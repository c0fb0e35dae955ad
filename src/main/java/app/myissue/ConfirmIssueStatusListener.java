/*
 * Dialog button handler that asks the activity's presenter to run loadIssueRange for one issue,
 * passing its id as a string, true, a fixed 1 and the status given at construction.
 */
package app.myissue;

import android.content.DialogInterface;

import com.galdedor.android.bean.MyIssueBean;
import com.galdedor.android.ui.mvp.myissue.MyIssueActivity;

public class ConfirmIssueStatusListener implements DialogInterface.OnClickListener {
    public final MyIssueActivity activity;
    public final MyIssueBean issue;
    public final int status;

    public ConfirmIssueStatusListener(MyIssueActivity activity, MyIssueBean issue, int status) {
        this.activity = activity;
        this.issue = issue;
        this.status = status;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The button index is ignored, so any button this listener is set on triggers the same
        // request.
        MyIssueActivity.getPresenter(activity).loadIssueRange(activity, true,
                String.valueOf(issue.getId()), 1, status);
    }
}
