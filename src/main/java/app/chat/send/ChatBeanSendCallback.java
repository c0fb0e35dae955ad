/*
 * Adapts the network result of a chat message resend to a ChatResultCallback. Errors pass through
 * as text, and success data is parsed into a ChatReturnBean first. ChatRepository.resendMessage
 * creates one per request.
 */
package app.chat.send;

import android.content.Context;

import app.net.BaseSubscriber;
import com.galdedor.android.bean.BaseBean;
import com.galdedor.android.bean.ChatReturnBean;
import app.util.JsonUtils;

public class ChatBeanSendCallback extends BaseSubscriber<BaseBean> {
    public final ChatRepository repository;
    public final ChatResultCallback callback;

    public ChatBeanSendCallback(ChatRepository repository, Context context, boolean showLoading,
                                ChatResultCallback callback) {

        super(context, showLoading);
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onError(String message) {
        callback.onError(message);
    }

    @Override
    public void onSuccess(String data) {
        // The response arrives as a JSON string and is mapped to ChatReturnBean before the
        // callback sees it.
        ChatReturnBean result = JsonUtils.fromJson(data, ChatReturnBean.class);
        callback.onSuccess(result);
    }

}
