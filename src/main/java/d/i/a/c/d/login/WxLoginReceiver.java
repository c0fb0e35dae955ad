package d.i.a.c.d.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galdedor.android.ui.mvp.loginpwd.LoginPwdActivity;

public class WxLoginReceiver extends BroadcastReceiver {

    public final LoginPwdActivity activity;

    public WxLoginReceiver(LoginPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String data = intent.getStringExtra("DataWX");
        LoginController presenter = LoginPwdActivity.getPresenter(activity);
        presenter.fetchWxInfo(data);
    }
}
