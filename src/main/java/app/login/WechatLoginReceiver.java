/*
 * Broadcast receiver that takes a WeChat open id from the intent and starts the WeChat login
 * through the activity's presenter.
 */
package app.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galdedor.android.ui.mvp.login.LoginActivity;

public class WechatLoginReceiver extends BroadcastReceiver {
    public final LoginActivity activity;

    public WechatLoginReceiver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // getStringExtra yields null when the DataWX extra is missing, and that null is passed on
        // unchecked.
        String openId = intent.getStringExtra("DataWX");
        LoginActivity.getPresenter(activity).loginByWechat(openId);
    }

}
