/*
 * Contract for the chat data layer used by ChatPresenter: sending, resending, paging history and
 * sending a text tied to an issue. Each operation reports back through its own callback type
 * rather than a return value.
 */
package app.chat.send;

import android.content.Context;

import com.galdedor.android.bean.ChatBean;

import app.myissue.EvbeBexCallback;

public interface ChatModel {
    void sendMessage(Context context, boolean log, int peerId, String peerName, String peerHead, int myId, int contentType, String content, long msgId, ChatSendCallback cb);

    void loadHistory(int myId, int peerId, int pageIndex, int pageSize, ChatListCallback cb);

    void resendMessage(Context context, boolean log, ChatBean bean, ChatResultCallback cb);

    void sendText(Context context, boolean log, String issueId, String ownerNo, EvbeBexCallback cb);
}
