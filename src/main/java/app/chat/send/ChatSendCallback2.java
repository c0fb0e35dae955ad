/*
 * Subscriber for sending a new chat message. It carries a long supplied by
 * ChatRepository.sendMessage and reports it back with either outcome, parsing successful data into
 * a ChatReturnBean.
 */
package app.chat.send;

import android.content.Context;

import app.net.BaseSubscriber;
import com.galdedor.android.bean.BaseBean;
import com.galdedor.android.bean.ChatReturnBean;
import app.util.JsonUtils;

public class ChatSendCallback2 extends BaseSubscriber<BaseBean> {
    public final ChatRepository repository;
    public final ChatSendCallback listener;
    /**
     * Holds the sendTime passed by ChatRepository.sendMessage; both outcomes return it unchanged.
     */
    public final long messageId;

    public ChatSendCallback2(ChatRepository repository, Context context, boolean showLoading,
                             ChatSendCallback listener, long messageId) {

        super(context, showLoading);
        this.repository = repository;
        this.listener = listener;
        this.messageId = messageId;
    }

    @Override
    public void onError(String message) {
        listener.onSendError(message, messageId);
    }

    @Override
    public void onSuccess(String data) {
        ChatReturnBean result = JsonUtils.fromJson(data, ChatReturnBean.class);
        listener.onSendSuccess(result, messageId);
    }

}
