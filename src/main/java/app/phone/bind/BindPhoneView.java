/*
 * View contract for binding: a success display and a countdown trigger.
 */
package app.phone.bind;

import app.mvp.BaseView;

public interface BindPhoneView extends BaseView {
    void showSuccess();

    void startCountdown();
}
