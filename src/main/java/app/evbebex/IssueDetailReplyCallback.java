/*
 * Handles IssuePresenter.loadIssueDetail. The EvbeBexDetailBean fetched through IssueRemoteRepo
 * goes to showIssueDetail, and errors go to showError, each on the view the presenter holds at
 * delivery.
 */
package app.evbebex;

import com.galdedor.android.bean.EvbeBexDetailBean;

import app.evbebex.picker.DetailCallback;

public class IssueDetailReplyCallback implements DetailCallback {

    public final IssuePresenter presenter;

    public IssueDetailReplyCallback(IssuePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDetailLoaded(EvbeBexDetailBean result) {
        IssuePresenter.getView(presenter).showIssueDetail(result);
    }

    @Override
    public void showError(String msg) {
        IssuePresenter.getView(presenter).showError(msg);
    }
}
