/*
 * View contract: start a countdown from a given value, or show a successful change.
 */
package app.phone.change;

import app.mvp.BaseView;

public interface PhoneChangeView extends BaseView {
    void setCountdown(int i);

    void showChangeSuccess();
}
