/*
 * Click handler for a dialog button that closes the dialog regardless of the button index. It
 * keeps the chat screen passed at construction.
 */
package app.chat.send;

import android.content.DialogInterface;

import com.galdedor.android.ui.mvp.info.chat.ChatActivity;

public class ChatDismissListener implements DialogInterface.OnClickListener {
    public final ChatActivity activity;

    public ChatDismissListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
