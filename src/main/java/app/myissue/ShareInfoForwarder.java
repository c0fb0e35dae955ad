/*
 * Adapts the task share service's ShareInfoCallback to IssueView. Share details loaded for an
 * issue reach showShareInfo, and errors reach showError.
 */
package app.myissue;

import com.galdedor.android.bean.ShareInfoBean;

import app.mytask.share.ShareInfoCallback;

public class ShareInfoForwarder implements ShareInfoCallback {

    public final IssuePresenter presenter;

    public ShareInfoForwarder(IssuePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onShareInfoLoaded(ShareInfoBean shareInfo) {
        presenter.view
            .showShareInfo(shareInfo);
    }

    @Override
    public void showError(String message) {
        presenter.view
            .showError(message);
    }
}
