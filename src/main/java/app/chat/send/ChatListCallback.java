/*
 * Receives a page of chat messages, with error reporting inherited from ErrorView.
 */
package app.chat.send;

import com.galdedor.android.bean.ChatBean;

import app.mvp.ErrorView;

import java.util.List;

public interface ChatListCallback extends ErrorView {
    void onChatList(List<ChatBean> list);
}
