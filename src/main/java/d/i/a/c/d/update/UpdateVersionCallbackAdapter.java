package d.i.a.c.d.update;

import com.galdedor.android.bean.VersionBean;

import app.update.VersionListener;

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
    public void showError(String msg) {
        presenter.view.showError(msg);
    }
}
