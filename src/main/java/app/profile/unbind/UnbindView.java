/*
 * View contract adding one hook for a finished unbind.
 */
package app.profile.unbind;

import app.mvp.BaseView;

public interface UnbindView extends BaseView {
    void onUnbindSuccess();
}
