/*
 * Routes save results to the view held by IssueViewHolder: errors go to showError and success goes
 * to onSaveSuccess.
 */
package app.lanmetec.picker;

import app.mvp.ResultCallback;

public class LanmeTecSaveListenerAdapter implements ResultCallback {
    public final IssueViewHolder presenter;

    public LanmeTecSaveListenerAdapter(IssueViewHolder presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String message) {
        presenter.view.showError(message);
    }

    @Override
    public void onSuccess() {
        presenter.view.onSaveSuccess();
    }
}
