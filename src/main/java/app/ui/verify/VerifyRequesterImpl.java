package app.ui.verify;

import android.content.Context;

import app.api.ApiManager;
import app.mvp.ResultCallback;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class VerifyRequesterImpl implements VerifyRequester {

    /**
     * resetPasswordByPhone takes the password before the code, which is not the order of this
     * method's parameters. Keep that order when editing.
     */
    @Override
    public void request(Context context, boolean showLoading, String phoneNum, String verifyCode, String password, ResultCallback callback) {
        // The loading indicator is always shown here, whatever showLoading says
        ApiManager.getInstance()
                .resetPasswordByPhone(phoneNum, password, verifyCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VerifySubscriber(this, context, true, callback));
    }
}
