/*
 * Holds the countdown value given to PhoneChangePresenter.sendCode and passes it unchanged to
 * setCountdown, but only after the code request succeeds. For example, sendCode(..., 60) leads to
 * setCountdown(60) on success and to showError on failure.
 */
package app.phone.change;

import app.mvp.ResultCallback;

/**
 * 验证码发送结果倒计时回调
 * 用于处理验证码发送成功后启动倒计时，以及发送失败时的错误提示
 */
public class CountdownCallback implements ResultCallback {
    public final int countdown;
    public final PhoneChangePresenter presenter;

    public CountdownCallback(PhoneChangePresenter phoneChangePresenter, int i) {
        this.presenter = phoneChangePresenter;
        this.countdown = i;
    }

    @Override
    public void onError(String message) {
        this.presenter.view.showError(message);
    }

    @Override
    public void onSuccess() {
        this.presenter.view.setCountdown(this.countdown);
    }
}
