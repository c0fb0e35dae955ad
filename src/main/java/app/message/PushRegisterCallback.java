/*
 * Receives the outcome of push registration. On success it logs the device token and stores it in
 * the static BaseApplication.deviceToken for other code to read.
 */
package app.message;

import com.galdedor.android.ui.base.BaseApplication;
import com.umeng.message.IUmengRegisterCallback;

import app.util.JsonUtils;

public class PushRegisterCallback implements IUmengRegisterCallback {

    public final BaseApplication application;

    public PushRegisterCallback(BaseApplication application) {
        this.application = application;
    }

    @Override
    public void onSuccess(String s) {
        JsonUtils.logDebug("注册成功：" + "deviceToken：-------->  ", s);
        BaseApplication.deviceToken = s;
    }

    @Override
    public void onFailure(String s, String s1) {
    }
}
