/*
 * Broadcast receiver for the open chat screen. On any broadcast, it reloads the message history,
 * then clears the conversation's unread count and marks its messages read for the current peer and
 * user.
 */
package app.chat.send;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galdedor.android.ui.mvp.info.chat.ChatActivity;

import app.db.manager.ChatManager;
import app.db.manager.ChatUserManager;

public class ChatReceiver extends BroadcastReceiver {
    public final ChatActivity activity;

    public ChatReceiver(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // The intent's contents are not read; every received broadcast triggers the same refresh.
        ChatActivity.callFetchHistory(activity);

        //刷新标记已读
        ChatUserManager.getInstance().clearUnread(ChatActivity.getObjectId(activity), ChatActivity.getUserId(activity));
        ChatManager.getInstance().markAsRead(ChatActivity.getObjectId(activity), ChatActivity.getUserId(activity));
    }
}
