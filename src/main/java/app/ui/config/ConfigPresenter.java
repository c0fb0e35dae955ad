/*
 * Starts config and package requests on behalf of a view. Each call gives the requester a new
 * callback that holds this presenter, and that callback later reaches the view through getView.
 */
package app.ui.config;

import android.content.Context;

public class ConfigPresenter {

    private ConfigView view;
    private ConfigRequester requester;

    public ConfigPresenter(ConfigView view) {
        this.view = view;
        // Every presenter builds its own requester, so no request state is shared between screens.
        requester = new ConfigRequesterImpl();
    }

    public ConfigView getView() {
        return view;
    }

    public void loadPackage(Context context, boolean showLoading) {
        requester.requestPackage(context, showLoading, new PackagePresenterCallback(this));
    }

    public void loadConfigs(Context context, boolean showLoading) {
        requester.requestConfigs(context, showLoading, new ConfigPresenterCallback(this));
    }
}
