/*
 * AttestSubmitObserver calls onSuccess when the submit request succeeds, ignoring response data.
 */
package app.melmevex;

import app.mvp.ErrorView;

// 提交认证回调
public interface AttestCallback extends ErrorView {
    void onSuccess();
}
