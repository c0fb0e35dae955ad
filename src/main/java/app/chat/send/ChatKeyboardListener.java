/*
 * Reacts to the soft keyboard opening on the chat screen by hiding the extra-options panel if it
 * is shown and scrolling the message list to position 0. Closing the keyboard does nothing.
 */
package app.chat.send;

import android.view.View;

import com.galdedor.android.ui.mvp.info.chat.ChatActivity;

import app.util.keyboard.KeyboardListener;

public class ChatKeyboardListener implements KeyboardListener {
    public final ChatActivity activity;

    public ChatKeyboardListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardOpen() {
        if (ChatActivity.getMoreLayout(activity).getVisibility() == View.VISIBLE) {
            ChatActivity.getMoreLayout(activity).setVisibility(View.GONE);
        }
        // The send path adds new messages at index 0 of the message list, so this scroll targets
        // the newest entry.
        ChatActivity.getRecyclerView(activity).smoothScrollToPosition(0);
    }

    @Override
    public void onKeyboardClose() {

    }
}
