/*
 * Starts crash-list loading and holds the CrashView that results return to, through a new
 * CrashListViewAdapter for each request.
 */
package app.crash.upload;

import android.content.Context;

public class CrashPresenter {

	public CrashView crashView;

	public CrashDataSource crashDataSource;

	public CrashPresenter(CrashView crashView) {
		this.crashView = crashView;
		crashDataSource = new CrashRemoteSource();
	}

	public static CrashView getView(CrashPresenter presenter) {
		return presenter.crashView;
	}

	public void loadCrashList(Context mContext, boolean isNight, String uid, String address, String token) {
		// The token and address arguments arrive in CrashRemoteSource as its address and uid
		// parameters.
		crashDataSource.fetchCrashList(token, address, new CrashListViewAdapter(this));
	}
}
