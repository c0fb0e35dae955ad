/*
 * Contract for fetching the crash list and handing the results to a CrashListView.
 */
package app.crash.upload;

public interface CrashDataSource {
	void fetchCrashList(String sign, String uid, CrashListView view);
}
