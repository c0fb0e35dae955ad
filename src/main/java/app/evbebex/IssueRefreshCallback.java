/*
 * Result callback for IssuePresenter.loadIssueAction. An error message goes to the view's
 * showError; success carries no data and only calls showLoading.
 */
package app.evbebex;

import app.mvp.ResultCallback;

public class IssueRefreshCallback implements ResultCallback {
    public final IssuePresenter presenter;

    public IssueRefreshCallback(IssuePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String msg) {
        IssuePresenter.getView(presenter).showError(msg);
    }

    @Override
    public void onSuccess() {
        IssuePresenter.getView(presenter).showLoading();
    }
}
