/*
 * Callback for a single-message operation, delivering the server's reply bean or an error string.
 */
package app.chat.send;

import com.galdedor.android.bean.ChatReturnBean;

public interface ChatResultCallback {
    void onSuccess(ChatReturnBean bean);
    void onError(String error);
}
