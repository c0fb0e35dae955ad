/*
 * Forwards send results to the presenter's view. It keeps the long value that came with the
 * request, so the view can tell which sent message the success or error belongs to.
 */
package app.chat.send;

import com.galdedor.android.bean.ChatReturnBean;

public class ChatReturnForwarder implements ChatSendCallback {
    public final ChatPresenter presenter;

    public ChatReturnForwarder(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSendSuccess(ChatReturnBean result, long sendTime) {
        presenter.view.onSendSuccess(result, sendTime);
    }

    @Override
    public void onSendError(String message, long msgId) {
        presenter.view.onSendError(message, msgId);
    }

}
