/*
 * Relays the tenant-issue list from the repository to IssueView.showTenantIssues, and any error to
 * showError. It reads presenter.view when the result arrives.
 */
package app.myissue;

import com.galdedor.android.bean.LanmeTecBean;

import java.util.List;

public class LanmeTecForwarder implements LanmeTecCallback {

	public final IssuePresenter presenter;

	public LanmeTecForwarder(IssuePresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void showError(String message) {
		presenter.view
		    .showError(message);
	}

	@Override
	public void onTenantIssues(List<LanmeTecBean> issues) {
		presenter.view
		    .showTenantIssues(issues);
	}
}
