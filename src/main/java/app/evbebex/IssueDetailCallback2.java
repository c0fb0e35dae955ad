/*
 * Receives the detail that IssuePresenter.loadIssueList loads through the PickerContract source.
 * It hands the detail to the presenter's view as an issue detail, and errors reach showError
 * unchanged.
 */
package app.evbebex;

import com.galdedor.android.bean.EvbeBexDetailBean;

import app.evbebex.picker.DetailCallback;

public class IssueDetailCallback2 implements DetailCallback {
    public final IssuePresenter presenter;

    public IssueDetailCallback2(IssuePresenter presenter) {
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
