/*
 * On success calls showTypeLoaded with the int captured at construction.
 * IssuePresenter.loadIssueStatus and loadIssueType both supply their position argument there.
 */
package app.myissue;

import app.mvp.ResultCallback;

public class IssueTypeForwarder implements ResultCallback {

	public final IssuePresenter presenter;
	public final int            type;

	public IssueTypeForwarder(IssuePresenter presenter, int type) {
		this.presenter = presenter;
		this.type = type;
	}

	@Override
	public void onError(String message) {
		presenter.view
		    .showError(message);
	}

	@Override
	public void onSuccess() {
		presenter.view
		    .showTypeLoaded(type);
	}
}
