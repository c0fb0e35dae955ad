/*
 * On success calls IssueView.showPosition with the stored int, which
 * IssuePresenter.loadIssueByType supplies from its position argument. Errors go to showError.
 */
package app.myissue;

import app.mvp.ResultCallback;

public class IssueIdForwarder implements ResultCallback {

    public final IssuePresenter presenter;
    public final int issueId;

    public IssueIdForwarder(IssuePresenter presenter, int issueId) {
        this.presenter = presenter;
        this.issueId = issueId;
    }

    @Override
    public void onError(String message) {
        presenter.view
            .showError(message);
    }

    @Override
    public void onSuccess() {
        presenter.view
            .showPosition(issueId);
    }
}
