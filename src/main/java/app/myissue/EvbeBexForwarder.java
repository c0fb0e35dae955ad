/*
 * Relays the owner-issue list from the repository to IssueView.showOwnerIssues, and any error to
 * showError. It reads presenter.view when the result arrives.
 */
package app.myissue;

import com.galdedor.android.bean.EvbeBexBean;

import java.util.List;

public class EvbeBexForwarder implements EvbeBexCallback {

	public final IssuePresenter presenter;

	public EvbeBexForwarder(IssuePresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void showError(String message) {
		presenter.view
		    .showError(message);
	}

	@Override
	public void onOwnerIssues(List<EvbeBexBean> issues) {
		presenter.view
		    .showOwnerIssues(issues);
	}
}
