/*
 * Result callback for IssuePresenter.updateIssueStatus. Errors reach the view's showError; success
 * carries no data and calls hideLoading on the view.
 */
package app.evbebex;

import app.mvp.ResultCallback;

public class IssueSubmitCallback implements ResultCallback {
    public final IssuePresenter presenter;

    public IssueSubmitCallback(IssuePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String msg) {
        IssuePresenter.getView(presenter).showError(msg);
    }

    @Override
    public void onSuccess() {
        IssuePresenter.getView(presenter).hideLoading();
    }
}
