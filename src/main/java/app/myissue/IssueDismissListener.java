/*
 * Click listener that dismisses the popup window of MyIssueActivity's more window, reached through
 * the activity held by the given IssueMenuPopup.
 */
package app.myissue;

import android.view.View;

import com.galdedor.android.ui.mvp.myissue.MyIssueActivity;

public class IssueDismissListener implements View.OnClickListener {

	public final IssueMenuPopup activityHolder;

	public IssueDismissListener(IssueMenuPopup activityHolder) {
		this.activityHolder = activityHolder;
	}

	@Override
	public void onClick(View v) {
		MyIssueActivity.getMoreWindow(activityHolder.activity)
		    .getPopupWindow().dismiss();
	}
}
