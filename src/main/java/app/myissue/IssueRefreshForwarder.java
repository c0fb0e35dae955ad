/*
 * Maps a bare success to IssueView.showRefreshed and an error message to showError; it carries no
 * position.
 */
package app.myissue;

import app.mvp.ResultCallback;

public class IssueRefreshForwarder implements ResultCallback {

	public final IssuePresenter presenter;

	public IssueRefreshForwarder(IssuePresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onError(String message) {
		presenter.view
		    .showError(message);
	}

	@Override
	public void onSuccess() {
		presenter.view
		    .showRefreshed();
	}
}
