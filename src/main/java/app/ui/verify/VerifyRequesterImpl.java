package app.ui.verify;

import android.content.Context;

import app.api.ApiManager;
import app.ui.ResultCallback;

public class VerifyRequesterImpl implements VerifyRequester {

    /**
     * resetPasswordByPhone takes the code before the password, which is not the order of this
     * method's parameters. Keep that order when editing.
     */
    @Override
    public void request(Context context, boolean showLoading, String phoneNum, String password, String verifyCode, ResultCallback callback) {
        // The loading indicator is always shown here, whatever showLoading says
        ApiManager.getInstance()
                .resetPasswordByPhone(phoneNum, verifyCode, password)
                .subscribeOn(e.a.m.b_2.b())
                .observeOn(e.a.a.b.b_2.a())
                .subscribe(new VerifySubscriber(this, context, true, callback));
    }
}
