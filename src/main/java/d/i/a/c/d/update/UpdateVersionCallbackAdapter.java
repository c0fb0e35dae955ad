package d.i.a.c.d.update;

import com.galdedor.android.bean.VersionBean;

import app.client.core.ui.mvp.version.VersionListener;

public class UpdateVersionCallbackAdapter implements VersionListener {

    public final UpdatePresenter presenter;

    public UpdateVersionCallbackAdapter(UpdatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showVersion(VersionBean bean) {
        presenter.view.onVersionLoaded(bean);
    }

    @Override
    public void onLoadError(String msg) {
        presenter.view.showError(msg);
    }
}
