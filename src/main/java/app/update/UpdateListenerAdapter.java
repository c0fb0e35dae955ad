/*
 * Passes the loaded version, or an error from the version request, straight to the presenter's
 * view, which is looked up at each call.
 */
package app.update;

import com.galdedor.android.bean.VersionBean;

public class UpdateListenerAdapter
        implements VersionListener {

    public final UpdatePresenter presenter;

    public UpdateListenerAdapter(UpdatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showVersion(VersionBean version) {
        presenter.view.showVersion(version);
    }

    @Override
    public void showError(String message) {
        presenter.view.showError(message);
    }
}
