package app.lanmetec.picker;

import app.mvp.ResultCallback;

/**
 * Sends success to the view's onSubmitSuccess. The save flow uses LanmeTecSaveListenerAdapter
 * instead.
 */
public class LanmeTecListenerAdapter implements ResultCallback {
    public final IssueViewHolder presenter;

    public LanmeTecListenerAdapter(IssueViewHolder presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String message) {
        presenter.view.showError(message);
    }

    @Override
    public void onSuccess() {
        presenter.view.onSubmitSuccess();
    }
}
