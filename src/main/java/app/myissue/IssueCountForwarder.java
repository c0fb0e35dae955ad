/*
 * ResultCallback that on success calls showStatusLoaded with the int captured at construction;
 * IssuePresenter.loadIssueCount passes its position there. Errors go to showError.
 */
package app.myissue;

import app.mvp.ResultCallback;

public class IssueCountForwarder implements ResultCallback {

	public final IssuePresenter presenter;
	public final int            count;

	public IssueCountForwarder(IssuePresenter presenter, int count) {
		this.presenter = presenter;
		this.count = count;
	}

	@Override
	public void onError(String message) {
		presenter.view
		    .showError(message);
	}

	@Override
	public void onSuccess() {
		presenter.view
		    .showStatusLoaded(count);
	}
}
