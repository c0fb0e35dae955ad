/*
 * Result handler created by BindPhonePresenter.sendCode. A failure shows its message through
 * showError, and a success calls the view's showSuccess.
 */
package app.phone.bind;

import app.mvp.ResultCallback;

/**
 * 绑定手机验证码结果回调
 * 用于处理绑定验证码发送的成功或失败情况
 * 失败时显示错误信息，成功时通知视图层
 */
public class BindSuccessCallback implements ResultCallback {
    public final BindPhonePresenter presenter;

    public BindSuccessCallback(BindPhonePresenter bindPhonePresenter) {
        this.presenter = bindPhonePresenter;
    }

    @Override
    public void onError(String message) {
        this.presenter.view.showError(message);
    }

    @Override
    public void onSuccess() {
        this.presenter.view.showSuccess();
    }
}
