/*
 * Delete-button handler for the issue menu: it closes the activity's more-options popup first,
 * then opens the delete dialog with the menu's mode, position and issue.
 */
package app.myissue;

import android.view.View;

import com.galdedor.android.ui.mvp.myissue.MyIssueActivity;

public class IssueDeleteListener implements View.OnClickListener {
    public final IssueMenuPopup menu;

    public IssueDeleteListener(IssueMenuPopup menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        MyIssueActivity.getMoreWindow(menu.activity).getPopupWindow().dismiss();
        MyIssueActivity.showDeleteDialog(menu.activity, menu.mode, menu.position, menu.issue);
    }
}
