/*
 * On success calls IssueView.showCountLoaded with the position given at construction; errors go to
 * showError.
 */
package app.myissue;

import app.mvp.ResultCallback;

public class IssueStatusForwarder implements ResultCallback {

	public final IssuePresenter presenter;
	public final int            position;

	public IssueStatusForwarder(IssuePresenter presenter, int position) {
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
		    .showCountLoaded(position);
	}
}
