/*
 * Reports a finished delete to IssueView.showDeleted with the list position captured when the
 * request started; errors go to showError.
 */
package app.myissue;

import app.mvp.ResultCallback;

public class IssueDeleteForwarder implements ResultCallback {

	public final IssuePresenter presenter;
	public final int position;

	public IssueDeleteForwarder(IssuePresenter presenter, int position) {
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
		    .showDeleted(position);
	}
}
