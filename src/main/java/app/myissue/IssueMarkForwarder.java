/*
 * On success calls showMarked with the list position captured by IssuePresenter.markIssue; errors
 * go to showError.
 */
package app.myissue;

import app.mvp.ResultCallback;

public class IssueMarkForwarder implements ResultCallback {

	public final IssuePresenter presenter;
	public final int            position;

	public IssueMarkForwarder(IssuePresenter presenter, int position) {
		this.presenter = presenter;
		this.position = position;
	}

	@Override
	public void onError(String message) {
		presenter.view
		    .showError(message);
	}

	@Override
	public void onSuccess() {
		presenter.view
		    .showMarked(position);
	}
}
