/*
 * View contract adding one bind-success hook to the base view.
 */
package app.profile.alipay;

import app.mvp.BaseView;

public interface AlipayBindView extends BaseView {
    void onBindSuccess();
}
