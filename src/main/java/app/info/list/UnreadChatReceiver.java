/*
 * Broadcast receiver that refreshes the info fragment's list by calling autoRefresh on its refresh
 * layout for every broadcast it receives, ignoring the intent's contents.
 */
package app.info.list;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galdedor.android.ui.mvp.info.InfoFragment;

public class UnreadChatReceiver extends BroadcastReceiver {
    public final InfoFragment fragment;

    public UnreadChatReceiver(InfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        InfoFragment.getRefreshLayout(fragment).autoRefresh();
    }
}
