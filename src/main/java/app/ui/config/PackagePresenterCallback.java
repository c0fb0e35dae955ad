/*
 * Forwards a finished package request to the presenter's current view. The bean goes to
 * showPackage, and an error message goes to showError.
 */
package app.ui.config;

import com.galdedor.android.bean.PackageBean;

public class PackagePresenterCallback implements PackageCallback {

    private final ConfigPresenter presenter;

    public PackagePresenterCallback(ConfigPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPackage(PackageBean packageBean) {
        presenter.getView().showPackage(packageBean);
    }

    @Override
    public void showError(String msg) {
        presenter.getView().showError(msg);
    }
}
