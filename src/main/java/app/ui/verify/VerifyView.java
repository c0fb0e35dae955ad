/*
 * Screen contract for reporting a completed verification, along with BaseView's error handling.
 */
package app.ui.verify;

import app.mvp.BaseView;

public interface VerifyView extends BaseView {

    void showSuccess();
}
