/*
 * Passes chat history pages and errors straight to the presenter's view. When used with
 * ChatRepository.loadHistory, it runs on the thread that called that method.
 */
package app.chat.send;

import com.galdedor.android.bean.ChatBean;

import java.util.List;

public class ChatListForwarder implements ChatListCallback {
    public final ChatPresenter presenter;

    public ChatListForwarder(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(String message) {
        presenter.view.showError(message);
    }

    @Override
    public void onChatList(List<ChatBean> dataList) {
        presenter.view.showMessages(dataList);
    }

}
