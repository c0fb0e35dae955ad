/*
 * Binds one chat row position to ChatAdapter's send-fail listener, which is the same target that
 * ChatFifthActionListener uses for the other side's rows.
 */
package app.listener;

import android.view.View;

import com.galdedor.android.bean.ChatBean;
import com.galdedor.android.ui.adapter.ChatAdapter;

/**
 * Own row's place card: sends onSendFailClick the captured position and messages.get(position).
 */
public class ChatSecondActionListener implements View.OnClickListener {

    public final ChatAdapter adapter;
    public final int position;

    public ChatSecondActionListener(ChatAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The ChatBean cast assumes the message list holds only ChatBean. The position is captured
        // once and is not rechecked against the list size.
        ChatAdapter.getSendFailListener(adapter).onSendFailClick((ChatBean) ChatAdapter.getMessages(adapter).get(position), position);
    }
}
