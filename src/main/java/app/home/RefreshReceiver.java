/*
 * Broadcast receiver that reloads the home list for any intent it receives. The intent's action
 * and extras are not checked, so each delivery triggers one autoRefresh.
 */
package app.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galdedor.android.ui.mvp.home.HomeFragment;

public class RefreshReceiver extends BroadcastReceiver{

    public final HomeFragment fragment;

    public RefreshReceiver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        HomeFragment.getRefreshLayout(fragment).autoRefresh();
    }
}
