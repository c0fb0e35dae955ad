/*
 * Sends each issue request through ApiManager's RxJava calls and subscribes a per-call subscriber
 * that forwards the outcome to the given callback. Each request subscribes on the I/O scheduler
 * and observes on the Android main thread, so callbacks may touch views. The paged lists use
 * LanmeTecListCallback and EvbeBexListCallback. The single actions use IssueRequestA to
 * IssueRequestG and IssueActionCallback.
 */
package app.myissue;

import android.content.Context;

import app.mvp.ResultCallback;
import app.api.ApiManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class IssueRepositoryImpl implements IssueRepository {

	@Override
	public void loadTenantIssues(Context context, boolean showLoading, String pageIndex,
	    String pageSize, LanmeTecCallback callback) {
		// Tenant issues come from getMyCars with the page index and size strings.
		ApiManager.getInstance().getMyCars(pageIndex, pageSize)
		    .subscribeOn(Schedulers.io())
		    .observeOn(AndroidSchedulers.mainThread())
		    .subscribe(new LanmeTecListCallback(this, context, showLoading, callback));
	}

	@Override
	public void loadOwnerIssues(Context context, boolean showLoading, String pageIndex,
	                            String pageSize, EvbeBexCallback callback) {
		// Owner issues come from getMyPlaces with the same paging arguments.
		ApiManager.getInstance().getMyPlaces(pageIndex, pageSize)
		    .subscribeOn(Schedulers.io())
		    .observeOn(AndroidSchedulers.mainThread())
		    .subscribe(new EvbeBexListCallback(this, context, showLoading, callback));
	}

	@Override
	public void loadIssueRange(Context context, boolean showLoading, String issueId,
	                           String range, ResultCallback callback) {
		// setPlaceAdv receives the two strings in the order given. IssuePresenter.loadIssueRange
		// passes its dayCount first and the issue id second.
		ApiManager.getInstance().setPlaceAdv(issueId, range)
		    .subscribeOn(Schedulers.io())
		    .observeOn(AndroidSchedulers.mainThread())
		    .subscribe(new IssueRequestB(this, context, showLoading, callback));
	}

	@Override
	public void loadIssueDetail(Context context, boolean showLoading, String issueId,
	                            ResultCallback callback) {
		// Calls deletePlace with the id. IssuePresenter.markIssue is the caller that reaches this
		// method, and its success is shown through showMarked.
		ApiManager.getInstance().deletePlace(issueId)
		    .subscribeOn(Schedulers.io())
		    .observeOn(AndroidSchedulers.mainThread())
		    .subscribe(new IssueRequestC(this, context, showLoading, callback));
	}

	@Override
	public void loadIssueCount(Context context, boolean showLoading, String issueId,
	                           ResultCallback callback) {
		// Calls setCarOnline with the id; reached from IssuePresenter.loadIssueStatus, which
		// reports success through showTypeLoaded.
		ApiManager.getInstance().setCarOnline(issueId)
		    .subscribeOn(Schedulers.io())
		    .observeOn(AndroidSchedulers.mainThread())
		    .subscribe(new IssueRequestA(this, context, showLoading, callback));
	}

	@Override
	public void loadIssueStatus(Context context, boolean showLoading, String issueType,
	                            ResultCallback callback) {
		// Calls setPlaceOnline with the single string; reached from IssuePresenter.loadIssueType.
		ApiManager.getInstance().setPlaceOnline(issueType)
		    .subscribeOn(Schedulers.io())
		    .observeOn(AndroidSchedulers.mainThread())
		    .subscribe(new IssueRequestE(this, context, showLoading, callback));
	}

	@Override
	public void loadIssueType(Context context, boolean showLoading, String position,
	                          ResultCallback callback) {
		// Calls setPlaceOffline with the single string; reached from
		// IssuePresenter.loadIssueCount, whose success goes to showStatusLoaded.
		ApiManager.getInstance().setPlaceOffline(position)
		    .subscribeOn(Schedulers.io())
		    .observeOn(AndroidSchedulers.mainThread())
		    .subscribe(new IssueRequestF(this, context, showLoading, callback));
	}

	@Override
	public void loadIssueByType(Context context, boolean showLoading, String info,
	                            ResultCallback callback) {
		// Calls setCarOffline and subscribes IssueActionCallback instead of a lettered request
		// class; reached from IssuePresenter.loadIssueByType.
		ApiManager.getInstance().setCarOffline(info)
		    .subscribeOn(Schedulers.io())
		    .observeOn(AndroidSchedulers.mainThread())
		    .subscribe(new IssueActionCallback(this, context, showLoading, callback));
	}

	@Override
	public void deleteIssue(Context context, boolean showLoading, String issueId,
	                        ResultCallback callback) {
		// Calls deleteCar with the id; reached from IssuePresenter.deleteIssue, which reports
		// success through showDeleted.
		ApiManager.getInstance().deleteCar(issueId)
		    .subscribeOn(Schedulers.io())
		    .observeOn(AndroidSchedulers.mainThread())
		    .subscribe(new IssueRequestD(this, context, showLoading, callback));
	}

	@Override
	public void markIssue(Context context, boolean showLoading, String via,
	                      ResultCallback callback) {
		// Calls refreshPlace with the string; reached from IssuePresenter.refreshIssues, which
		// reports success through showRefreshed.
		ApiManager.getInstance().refreshPlace(via)
		    .subscribeOn(Schedulers.io())
		    .observeOn(AndroidSchedulers.mainThread())
		    .subscribe(new IssueRequestG(this, context, showLoading, callback));
	}
}
