/*
 * Dialog button handler that resends one chat message. It keeps the message bean and its list
 * position from construction and asks the chat presenter to resend it, with false for the log
 * flag.
 */
package app.chat.send;

import android.content.DialogInterface;

import com.galdedor.android.bean.ChatBean;
import com.galdedor.android.ui.mvp.info.chat.ChatActivity;

public class ChatResendClickListener implements DialogInterface.OnClickListener {
    public final ChatActivity activity;
    public final int position;
    public final ChatBean bean;

    public ChatResendClickListener(ChatActivity activity, ChatBean bean, int position) {
        this.activity = activity;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ChatActivity.getChatPresenter(activity).resendMessage(activity, false, bean, position);
    }
}
