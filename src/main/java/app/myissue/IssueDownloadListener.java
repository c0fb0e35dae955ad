/*
 * Download-button handler for the issue menu that closes the more-options popup, then asks the
 * presenter for the issue by id and list position.
 */
package app.myissue;

import android.view.View;

import com.galdedor.android.ui.mvp.myissue.MyIssueActivity;

public class IssueDownloadListener implements View.OnClickListener {
    public final IssueMenuPopup menu;

    public IssueDownloadListener(IssueMenuPopup menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        MyIssueActivity.getMoreWindow(menu.activity).getPopupWindow().dismiss();
        // Mode 0 uses loadIssueByType and returns; every other mode calls loadIssueCount with the
        // same arguments.
        if (menu.mode == 0) {
            MyIssueActivity.getPresenter(menu.activity).loadIssueByType(
                    menu.activity, true, String.valueOf(menu.issue.getId()), menu.position);
            return;
        }
        MyIssueActivity.getPresenter(menu.activity).loadIssueCount(
                menu.activity, true, String.valueOf(menu.issue.getId()), menu.position);
    }
}
