/*
 * Reports the result of resending one message to the presenter's view. It keeps the message and
 * its list position from construction, so a success can name which entry to update; errors carry
 * only the text.
 */
package app.chat.send;

import com.galdedor.android.bean.ChatBean;
import com.galdedor.android.bean.ChatReturnBean;

public class ChatSendListener implements ChatResultCallback {
    public final ChatPresenter presenter;
    public final ChatBean entity;
    public final int position;

    public ChatSendListener(ChatPresenter presenter, ChatBean entity, int position) {
        this.presenter = presenter;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public void onSuccess(ChatReturnBean result) {
        presenter.view.onResendSuccess(result, entity.getId(), position);
    }

    @Override
    public void onError(String message) {
        presenter.view.onResendError(message);
    }

}
