/*
 * Dialog button handler whose only action is to dismiss the clicked dialog, whatever button index
 * is passed. It holds the chat screen given at construction.
 */
package app.chat.send;

import android.content.DialogInterface;

import com.galdedor.android.ui.mvp.info.chat.ChatActivity;

public class ChatCancelDismissListener implements DialogInterface.OnClickListener {
    public final ChatActivity activity;

    public ChatCancelDismissListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
