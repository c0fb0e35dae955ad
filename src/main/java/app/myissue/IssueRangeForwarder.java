/*
 * On success calls showRange with both the issue id and the type captured by
 * IssuePresenter.loadIssueRange, because the bare success signal carries neither.
 */
package app.myissue;

import app.mvp.ResultCallback;

public class IssueRangeForwarder implements ResultCallback {

	public final IssuePresenter presenter;
	public final int issueId;
	public final int issueType;

	public IssueRangeForwarder(IssuePresenter presenter, int issueId, int issueType) {
		this.presenter = presenter;
		this.issueId = issueId;
		this.issueType = issueType;
	}

	@Override
	public void onError(String message) {
		presenter.view
		    .showError(message);
	}

	@Override
	public void onSuccess() {
		presenter.view
		    .showRange(issueId, issueType);
	}
}
