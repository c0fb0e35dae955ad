/*
 * Forwards conversation-list results and errors from the model to ChatListPresenter's view. It
 * reads presenter.view at each call, so it follows whatever view is set at that time.
 */
package app.info.list;

import com.galdedor.android.bean.ChatUserBean;

import java.util.List;

public class ChatListCallbackImpl implements ChatListCallback {
    public final ChatListPresenter presenter;

    public ChatListCallbackImpl(ChatListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showList(List<ChatUserBean> data, boolean firstPage) {
        presenter.view.showList(data, firstPage);
    }

    @Override
    public void showError(String msg) {
        presenter.view.showError(msg);
    }
}
