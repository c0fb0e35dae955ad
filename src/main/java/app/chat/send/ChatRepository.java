package app.chat.send;

import android.content.Context;

import app.api.ApiManager;
import app.db.manager.ChatManager;
import app.myissue.EvbeBexCallback;
import com.galdedor.android.bean.ChatBean;

import java.util.List;

public class ChatRepository implements ChatModel {
    public ChatRepository() {

    }

    @Override
    public void resendMessage(final Context context, final boolean showLoading, ChatBean entity, ChatResultCallback callback) {
        ApiManager.getApiService().sendChatMessage(String.valueOf(entity.getToUserId()),
                String.valueOf(entity.getContentType()), entity.getContent())
                .subscribeOn(e.a.m.b_2.b())
                .observeOn(e.a.a.b.b_2.a())
                .subscribe(new ChatBeanSendCallback(this, context, showLoading, callback));
    }

    @Override
    public void sendMessage(final Context context, final boolean showLoading, int toUserId, String nickName, String iconPath, int role, int contentsType, String contents, final long sendTime, final ChatSendCallback listener) {
        ApiManager.getApiService().sendChatMessage(String.valueOf(toUserId),
                String.valueOf(contentsType), contents)
                .subscribeOn(e.a.m.b_2.b())
                .observeOn(e.a.a.b.b_2.a())
                .subscribe(new ChatSendCallback2(this, context, showLoading, listener, sendTime));
    }

    @Override
    public void sendText(Context context, boolean showLoading, String longitude, String latitude, EvbeBexCallback callback) {
        ApiManager.getApiService().getPublicPlaces(longitude, latitude)
                .subscribeOn(e.a.m.b_2.b())
                .observeOn(e.a.a.b.b_2.a())
                .subscribe(new EvbeBexSubscriber(this, context, showLoading, callback));

    }

    @Override
    public void loadHistory(int fromId, int toId, int contentType, int pageSize, ChatListCallback callback) {
        List<ChatBean> list = ChatManager.getInstance().loadMessagePage(fromId, toId, contentType, pageSize);
        callback.onChatList(list);
    }
}
