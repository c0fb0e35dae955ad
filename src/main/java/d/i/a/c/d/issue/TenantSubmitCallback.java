/*
 * Reports the result of IssuePresenter.submitIssue: success calls showTenantSubmitSuccess on the
 * presenter's view and error text goes to showError unchanged.
 */
package d.i.a.c.d.issue;

import app.mvp.ResultCallback;

public class TenantSubmitCallback implements ResultCallback {

    public final IssuePresenter presenter;

    public TenantSubmitCallback(IssuePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String error) {
        presenter.view.showError(error);
    }

    @Override
    public void onSuccess() {
        presenter.view.showTenantSubmitSuccess();
    }
}
