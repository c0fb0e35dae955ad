/*
 * Submits a phone number, verification code and new password through the requester. It passes a
 * callback that reports success or an error back to this presenter's view.
 */
package app.ui.verify;

import android.content.Context;

public class VerifyPresenter {

    private VerifyView view;
    private VerifyRequester requester;

    public VerifyPresenter(VerifyView view) {
        this.view = view;
        // Each presenter builds its own requester, and getView lets the callback reach the view.
        requester = new VerifyRequesterImpl();
    }

    public VerifyView getView() {
        return view;
    }

    public void verify(Context context, boolean showLoading, String phoneNum, String verifyCode, String password) {
        requester.request(context, showLoading, phoneNum, verifyCode, password, new VerifyCallbackImpl(this));
    }
}
