package app.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

/**
 * The one handler the push agent holds: custom (pass-through) messages go to the chat handler,
 * notices to the notification handler.
 */
public class PushMessageHandler extends UmengMessageHandler {

    public final ChatMessageHandler chatHandler;
    public final NotificationHandler notificationHandler;

    public PushMessageHandler(ChatMessageHandler chatHandler, NotificationHandler notificationHandler) {
        this.chatHandler = chatHandler;
        this.notificationHandler = notificationHandler;
    }

    @Override
    public void dealWithCustomMessage(Context context, UMessage msg) {
        chatHandler.dealWithCustomMessage(context, msg);
    }

    @Override
    public Notification getNotification(Context context, UMessage msg) {
        return notificationHandler.getNotification(context, msg);
    }
}
