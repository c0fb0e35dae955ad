/*
 * Broadcast receiver that reloads the notice screen by triggering its refresh layout's
 * auto-refresh whenever a broadcast arrives, without reading the intent.
 */
package app.info.changeinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galdedor.android.ui.mvp.info.changeinfo.ChangeChangeInfoActivity;

public class ChangeInfoReceiver extends BroadcastReceiver {
    public final ChangeChangeInfoActivity activity;

    public ChangeInfoReceiver(ChangeChangeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ChangeChangeInfoActivity.getRefreshLayout(activity).autoRefresh();
    }
}
