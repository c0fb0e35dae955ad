/*
 * Share-button handler for the issue menu that closes the more-options popup and asks the
 * presenter to load share info for the issue id, passing true as the flag.
 */
package app.myissue;

import android.view.View;

import com.galdedor.android.ui.mvp.myissue.MyIssueActivity;

public class IssueShareListener implements View.OnClickListener {
    public final IssueMenuPopup menu;

    public IssueShareListener(IssueMenuPopup menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        MyIssueActivity.getMoreWindow(menu.activity).getPopupWindow().dismiss();
        MyIssueActivity.getPresenter(menu.activity).loadShareInfo(menu.activity, true,
                String.valueOf(menu.issue.getId()));
    }
}
