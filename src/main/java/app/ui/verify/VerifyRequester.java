/*
 * Hides how a phone-based password reset is sent; the callback receives the outcome.
 */
package app.ui.verify;

import android.content.Context;

import app.mvp.ResultCallback;

public interface VerifyRequester {

    void request(Context context, boolean showLoading, String phoneNum, String verifyCode, String password, ResultCallback callback);
}
