package d.i.a.c.d.update;

import app.mvp.ResultCallback;

public class DownloadCallbackAdapter implements ResultCallback {

    public final UpdatePresenter presenter;

    public DownloadCallbackAdapter(UpdatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String msg) {
        presenter.view.showError(msg);
    }

    @Override
    public void onSuccess() {
        presenter.view.onDownloadFinished();
    }
}
