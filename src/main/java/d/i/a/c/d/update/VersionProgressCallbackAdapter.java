package d.i.a.c.d.update;

public class VersionProgressCallbackAdapter implements DownloadProgressCallback  {

    public final UpdatePresenter presenter;

    public VersionProgressCallbackAdapter(UpdatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onProgress(int progress) {
        presenter.view.onProgress(progress);
    }

    @Override
    public void showError(String msg) {
        presenter.view.showError(msg);
    }
}
