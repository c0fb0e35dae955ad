/*
 * Presenter for the issue screens. Each public method starts one repository call and passes a
 * forwarder that maps the bare success or error back to a specific IssueView method, usually
 * carrying a position or id given by the caller. Issue calls go through IssueRepositoryImpl and
 * the share lookup through MyTaskServiceImpl, both built in the constructor. Several presenter
 * methods call a repository method with a different name, so trace each call when changing one.
 */
package app.myissue;

import android.content.Context;

import app.mytask.share.MyTaskService;
import app.mytask.share.MyTaskServiceImpl;

public class IssuePresenter {

	public IssueView          view;
	public IssueRepository    repository;
	public MyTaskService shareRepository;

	public IssuePresenter(IssueView view) {
		this.view = view;
		repository = new IssueRepositoryImpl();
		shareRepository = new MyTaskServiceImpl();
	}

	public static IssueView getView(IssuePresenter presenter) {
		return presenter.view;
	}

	public void loadTenantIssues(Context context, boolean showLoading, int pageIndex,
	                             int pageSize) {
		// Page numbers become strings before the request; for example, pageIndex 2 and pageSize 20
		// are sent as 2 and 20 in text form.
		repository.loadTenantIssues(context, showLoading, String.valueOf(pageIndex),
		    String.valueOf(pageSize), new LanmeTecForwarder(this));
	}

	public void loadOwnerIssues(Context context, boolean showLoading, int pageIndex,
	                            int pageSize) {
		repository.loadOwnerIssues(context, showLoading, String.valueOf(pageIndex),
		    String.valueOf(pageSize), new EvbeBexForwarder(this));
	}

	public void loadIssueRange(Context context, boolean showLoading, String dayCount,
	                           int issueId, int issueType) {
		// The dayCount string goes in the repository's first slot and issueId, as a string, in the
		// second. The forwarder keeps the int issueId and issueType for showRange.
		repository.loadIssueRange(context, showLoading, dayCount, String.valueOf(issueId), new IssueRangeForwarder
                (this, issueId                           ,                         issueType));
	}

	public void loadIssueStatus(Context context, boolean showLoading, String issueId,
	                            int position) {
		// Routes through repository.loadIssueCount and reports success with showTypeLoaded,
		// passing the caller's position.
		repository.loadIssueCount(context, showLoading, issueId, new IssueTypeForwarder
                (this, position));
	}

	public void loadIssueType(Context context, boolean showLoading, String issueType,
	                          int position) {
		// Routes through repository.loadIssueStatus; like loadIssueStatus above, it reports
		// success with showTypeLoaded and the caller's position.
		repository.loadIssueStatus(context, showLoading, issueType, new IssueTypeForwarder
                (this, position));
	}

	public void loadIssueByType(Context context, boolean showLoading, String location,
	                            int position) {
		// Success reaches showPosition with the caller's position, not the location string.
		repository.loadIssueByType(context, showLoading, location, new IssueIdForwarder
                (this, position));
	}

	/**
	 * Goes through repository.loadIssueType and reports back via showStatusLoaded.
	 */
	public void loadIssueCount(Context context, boolean showLoading, String url,
	                           int position) {
		// The url string is the only request argument; the forwarder holds the position until the
		// result comes back.
		repository.loadIssueType(context, showLoading, url, new IssueCountForwarder
                (this, position));
	}

	public void deleteIssue(Context context, boolean showLoading, String issueId,
	                        int position) {
		// The issue id goes to the repository, and the position stays in the forwarder for
		// showDeleted.
		repository.deleteIssue(context, showLoading, issueId, new IssueDeleteForwarder
                (this, position));
	}

	public void markIssue(Context context, boolean showLoading, String issueId,
	                      int position) {
		// Routes through repository.loadIssueDetail and reports success with showMarked and the
		// caller's position.
		repository.loadIssueDetail(context, showLoading, issueId, new IssueMarkForwarder
                (this, position));
	}

	/**
	 * Goes through repository.markIssue; a successful result carries no position.
	 */
	public void refreshIssues(Context context, boolean showLoading, String positionType) {
		repository.markIssue(context, showLoading, positionType, new IssueRefreshForwarder
                (this));
	}

	public void loadShareInfo(Context context, boolean showLoading, String issueId) {
		// Share info comes from the task share service, not the issue repository, and arrives at
		// showShareInfo.
		shareRepository.fetchShareInfo(context, showLoading, issueId, new ShareInfoForwarder
                (this));
	}
}
