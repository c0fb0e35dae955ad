/*
 * Forwards crash-list results and errors from the data layer to the presenter's CrashView, with
 * showCrashList arriving as showCrashes. The crashView field is read at each call, so a view
 * replaced on the presenter gets later results.
 */
package app.crash.upload;

import com.galdedor.android.bean.CrashBean;

import java.util.List;

public class CrashListViewAdapter implements CrashListView {

	public final CrashPresenter crashPresenter;

	public CrashListViewAdapter(CrashPresenter crashPresenter) {
		this.crashPresenter = crashPresenter;
	}

	@Override
	public void showError(String message) {
		crashPresenter.crashView.showError(message);
	}

	@Override
	public void showCrashList(List<CrashBean> data) {
		crashPresenter.crashView.showCrashes(data);
	}
}
