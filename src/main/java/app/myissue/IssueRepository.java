/*
 * Contract for the issue screen's network calls. It has two paged list loads with typed list
 * callbacks, and eight single actions that report only success or an error message through
 * ResultCallback. Page and id values are passed as strings.
 */
package app.myissue;

import android.content.Context;

import app.mvp.ResultCallback;

public interface IssueRepository {

	void loadTenantIssues(Context context, boolean showLoading, String pageIndex,
	                      String pageSize, LanmeTecCallback callback);

	void loadOwnerIssues(Context context, boolean showLoading, String pageIndex, String
			pageSize, EvbeBexCallback callback);

	/**
	 * The implementation forwards these two strings in this order to setPlaceAdv. IssuePresenter
	 * fills the first with its dayCount and the second with the issue id.
	 */
	void loadIssueRange(Context context, boolean showLoading, String issueId, String
			range, ResultCallback callback);

	void loadIssueDetail(Context context, boolean showLoading, String issueId,
	                     ResultCallback callback);

	void loadIssueCount(Context context, boolean showLoading, String issueId,
	                    ResultCallback callback);

	void loadIssueStatus(Context context, boolean showLoading, String issueId,
	                     ResultCallback callback);

	void loadIssueType(Context context, boolean showLoading, String issueType,
	                   ResultCallback callback);

	void loadIssueByType(Context context, boolean showLoading, String position,
	                    ResultCallback callback);

	void deleteIssue(Context context, boolean showLoading, String info, ResultCallback
			callback);

	void markIssue(Context context, boolean showLoading, String positionType,
	               ResultCallback callback);
}
