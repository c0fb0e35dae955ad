/*
 * Binds one chat row position to ChatAdapter's bubble listener. The listener and message list are
 * read through static getters each time a click happens.
 */
package app.listener;

import android.view.View;

import com.galdedor.android.bean.ChatBean;
import com.galdedor.android.ui.adapter.ChatAdapter;

/**
 * Own row's error icon: sends onBubbleClick the captured position and messages.get(position).
 */
public class ChatFirstActionListener implements View.OnClickListener {

    public final ChatAdapter adapter;
    public final int position;

    public ChatFirstActionListener(ChatAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The ChatBean is passed before the position. A position beyond the current message count
        // throws IndexOutOfBoundsException.
        ChatAdapter.getBubbleListener(adapter).onBubbleClick((ChatBean) ChatAdapter.getMessages(adapter).get(position), position);
    }
}
