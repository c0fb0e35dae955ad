package app.profile.unbind;

import app.client.main.ui.profile.BaseView;

public interface UnbindView extends BaseView {
    /**
     * Called once the setRole request succeeds.
     */
    void onUnbindSuccess();
}
