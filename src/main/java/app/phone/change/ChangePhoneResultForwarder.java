/*
 * Handler created by PhoneChangePresenter.changePhone. It receives PhoneChangeServiceImpl's local
 * validation failures as well as network results, so showError can fire before any request is
 * sent.
 */
package app.phone.change;

import app.mvp.ResultCallback;

/**
 * 手机号变更结果回调转发器
 * 用于将手机号变更操作的成功/失败结果转发给视图层
 */
public class ChangePhoneResultForwarder implements ResultCallback {
    public final PhoneChangePresenter presenter;

    public ChangePhoneResultForwarder(PhoneChangePresenter phoneChangePresenter) {
        this.presenter = phoneChangePresenter;
    }

    @Override
    public void onError(String message) {
        this.presenter.view.showError(message);
    }

    @Override
    public void onSuccess() {
        this.presenter.view.showChangeSuccess();
    }
}
