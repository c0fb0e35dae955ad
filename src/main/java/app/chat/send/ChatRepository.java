/*
 * Runs the chat screen's data requests: three go through the ApiManager singleton as RxJava
 * streams, and one reads stored messages from ChatManager. Each network call subscribes on the io
 * scheduler and observes on the Android main thread, so the subscriber classes, and the callbacks
 * they wrap, run on the main thread. Each network method builds a new subscriber holding this
 * repository, the context and the loading flag.
 */
package app.chat.send;

import android.content.Context;

import app.api.ApiManager;
import app.db.manager.ChatManager;
import app.myissue.EvbeBexCallback;
import com.galdedor.android.bean.ChatBean;

import java.util.List;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ChatRepository implements ChatModel {
    public ChatRepository() {

    }

    @Override
    public void resendMessage(final Context context, final boolean showLoading, ChatBean entity, ChatResultCallback callback) {
        ApiManager.getInstance().sendChatMessage(String.valueOf(entity.getToUserId()),
                String.valueOf(entity.getContentType()), entity.getContent())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChatBeanSendCallback(this, context, showLoading, callback));
    }

    @Override
    public void sendMessage(final Context context, final boolean showLoading, int toUserId, String nickName, String iconPath, int role, int contentsType, String contents, final long sendTime, final ChatSendCallback listener) {
        // The sendTime value is stored in ChatSendCallback2 and handed back with success or error,
        // so the caller can match the reply to the message it sent.
        ApiManager.getInstance().sendChatMessage(String.valueOf(toUserId),
                String.valueOf(contentsType), contents)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChatSendCallback2(this, context, showLoading, listener, sendTime));
    }

    @Override
    public void sendText(Context context, boolean showLoading, String longitude, String latitude, EvbeBexCallback callback) {
        ApiManager.getInstance().getPublicPlaces(longitude, latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EvbeBexSubscriber(this, context, showLoading, callback));

    }

    @Override
    public void loadHistory(int fromId, int toId, int contentType, int pageSize, ChatListCallback callback) {
        // Unlike the other methods, this runs on the caller's thread and calls back before
        // returning.
        List<ChatBean> list = ChatManager.getInstance().loadMessagePage(fromId, toId, contentType, pageSize);
        callback.onChatList(list);
    }
}
