/*
 * Binds one chat row position to ChatAdapter's avatar listener. The listener and messages are
 * fetched through static getters each time a click happens.
 */
package app.listener;

import android.view.View;

import com.galdedor.android.bean.ChatBean;
import com.galdedor.android.ui.adapter.ChatAdapter;

/**
 * Own row's picture: sends onAvatarClick the captured position and messages.get(position).
 */
public class ChatThirdActionListener implements View.OnClickListener {

    public final ChatAdapter adapter;
    public final int position;

    public ChatThirdActionListener(ChatAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The ChatBean cast assumes the list element type. If the list has shrunk since the row
        // was bound, get throws IndexOutOfBoundsException.
        ChatAdapter.getAvatarListener(adapter).onAvatarClick((ChatBean) ChatAdapter.getMessages(adapter).get(position), position);
    }
}
