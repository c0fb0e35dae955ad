/*
 * Result callback for sending one message, carrying the local message id back in both outcomes.
 */
package app.chat.send;

import com.galdedor.android.bean.ChatReturnBean;

public interface ChatSendCallback {
    void onSendSuccess(ChatReturnBean returnBean, long msgId);

    void onSendError(String msg, long msgId);
}
