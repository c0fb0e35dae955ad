package app.profile.alipay;

import app.client.main.ui.profile.BaseView;

public interface AlipayBindView extends BaseView {
    /**
     * Called when the bind request succeeds.
     */
    void onBindSuccess();
}
