package d.i.a.c.d.update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galdedor.android.ui.base.BaseApplication;
import com.galdedor.android.ui.mvp.main.MainActivity;

// 收到广播后按当前用户刷新未读消息数
public class UserIdReceiver extends BroadcastReceiver {

    public final MainActivity activity;

    public UserIdReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (BaseApplication.loginBean != null) {
            MainActivity.getVersionChecker(activity).loadVersionName(BaseApplication.loginBean.getUserid());
        }
    }
}
