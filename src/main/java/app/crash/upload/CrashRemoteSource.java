/*
 * Requests the crash list from ApiManager, running the call on the IO scheduler and delivering the
 * result on the Android main thread to a CrashListSubscriber.
 */
package app.crash.upload;

import app.api.ApiManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CrashRemoteSource implements CrashDataSource {
	@Override
	public void fetchCrashList(String address, String uid, CrashListView view) {
		ApiManager.getInstance()
				.getCashList(uid, address)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new CrashListSubscriber(this, view));
	}
}
