/*
 * Forwards a finished config request to the presenter's current view. A successful list goes to
 * showConfigs, and an error message goes to showError.
 */
package app.ui.config;

import com.galdedor.android.bean.ConfigBean;

import java.util.List;

public class ConfigPresenterCallback implements ConfigCallback {

    private final ConfigPresenter presenter;

    public ConfigPresenterCallback(ConfigPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onConfigs(List<ConfigBean> list) {
        presenter.getView().showConfigs(list);
    }

    @Override
    public void showError(String msg) {
        presenter.getView().showError(msg);
    }
}
