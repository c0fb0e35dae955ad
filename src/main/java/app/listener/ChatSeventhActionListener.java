/*
 * Binds one chat row position to ChatAdapter's image listener, which is the same target that
 * ChatFourthActionListener uses for own rows.
 */
package app.listener;

import android.view.View;

import com.galdedor.android.bean.ChatBean;
import com.galdedor.android.ui.adapter.ChatAdapter;

/**
 * Other side's tip: sends onImageClick the captured position and messages.get(position).
 */
public class ChatSeventhActionListener implements View.OnClickListener {

    public final ChatAdapter adapter;
    public final int position;

    public ChatSeventhActionListener(ChatAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The message is read at click time, so a list that changed since binding can yield a
        // different message or throw IndexOutOfBoundsException.
        ChatAdapter.getImageListener(adapter).onImageClick((ChatBean) ChatAdapter.getMessages(adapter).get(position), position);
    }
}
