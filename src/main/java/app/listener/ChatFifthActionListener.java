/*
 * Binds one chat row position to ChatAdapter's send-fail listener. The listener and message list
 * are read through static getters at click time.
 */
package app.listener;

import android.view.View;

import com.galdedor.android.bean.ChatBean;
import com.galdedor.android.ui.adapter.ChatAdapter;

/**
 * Other side's place card: sends onSendFailClick the captured position and messages.get(position).
 */
public class ChatFifthActionListener implements View.OnClickListener {

    public final ChatAdapter adapter;
    public final int position;

    public ChatFifthActionListener(ChatAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The message is passed first and the position second, the reverse of the address
        // listeners' order. The cast assumes the list holds ChatBean.
        ChatAdapter.getSendFailListener(adapter).onSendFailClick((ChatBean) ChatAdapter.getMessages(adapter).get(position), position);
    }
}
