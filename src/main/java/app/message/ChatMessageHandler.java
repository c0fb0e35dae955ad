/*
 * Handles custom push messages that carry a JSON chat payload. Each payload is parsed into
 * ChatInfoBean and always passed to BaseApplication.notifyMessage. The rest runs only when the
 * logged-in user is the addressee. In that case the message id goes to the application's message
 * loader, and the payload is stored locally in one of two ways. Message type 9 becomes a NoteBean
 * followed by an "info" broadcast. Any other type becomes a ChatBean plus a refreshed ChatUserBean
 * for the sender, followed by a "chat" broadcast. BaseApplication.loginBean must be set before
 * messages arrive.
 */
package app.message;

import android.content.Context;
import android.content.Intent;

import com.galdedor.android.bean.ChatBean;
import com.galdedor.android.bean.ChatInfoBean;
import com.galdedor.android.bean.ChatUserBean;
import com.galdedor.android.bean.NoteBean;
import com.galdedor.android.ui.base.BaseApplication;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import java.util.List;

import app.db.manager.ChatManager;
import app.db.manager.ChatUserManager;
import app.db.manager.NoteManager;
import app.util.DateUtils;
import app.util.JsonUtils;

public class ChatMessageHandler extends UmengMessageHandler {

    public final BaseApplication application;

    public ChatMessageHandler(BaseApplication application) {
        this.application = application;
    }

    @Override
    public void dealWithCustomMessage(final Context context, final UMessage msg) {
        // Backslashes are stripped from the raw custom string before parsing, so an escaped
        // payload such as {\"id\":5} becomes {"id":5}.
        ChatInfoBean bean = JsonUtils.fromJson(msg.custom.replaceAll("\\\\", ""),
                ChatInfoBean.class);
        // This runs before the recipient check, so the notification happens even for messages
        // addressed to another user.
        BaseApplication.notifyMessage(application, bean.getMsgType(), bean.getContText());
        if (BaseApplication.loginBean.getUserid() == bean.getToUserId()) {
            BaseApplication.getMessageLoader(application).load(String.valueOf(bean.getId()));
            // Type 9 messages are stored as notes, with both the title and the body taken from the
            // message text.
            if (bean.getMsgType() == 9) {
                NoteBean noteBean = new NoteBean();
                noteBean.setTitle(bean.getContText());
                noteBean.setCont(bean.getContText());
                noteBean.setUserId(BaseApplication.loginBean.getUserid());
                noteBean.setTime(DateUtils.format(DateUtils.now()));
                noteBean.setIsRead(false);
                NoteManager.getInstance().insertNote(noteBean);
                Intent intent = new Intent("info");
                intent.putExtra("type", "0");
                application.sendBroadcast(intent);
            } else {
                // The chat row and sender entry are written only when no local message with this
                // id exists yet, so a repeated push adds no second row and no second broadcast.
                List<ChatBean> chatBeans = ChatManager.getInstance().loadMessages(
                        bean.getId());
                if (chatBeans.size() <= 0) {
                    ChatBean cBean = new ChatBean();
                    cBean.setFromUserId(bean.getFromUserId());
                    cBean.setToUserId(bean.getToUserId());
                    // The owner is the logged-in user, so rows are kept per account, while from
                    // and to keep the message's own direction.
                    cBean.setOwnerId(BaseApplication.loginBean.getUserid());
                    cBean.setContent(bean.getContText());
                    cBean.setGetTime(DateUtils.format(DateUtils.now()));
                    cBean.setServerTime(bean.getInsTime());
                    cBean.setDirection(1);
                    cBean.setContentType(bean.getMsgType());
                    cBean.setIsRead(1);
                    cBean.setState(1);
                    cBean.setContentValue(bean.getContValue());
                    cBean.setMsgId(bean.getId());
                    ChatManager.getInstance().insertUnique(cBean);
                    // The sender's conversation entry takes this message as its latest content,
                    // type and server time.
                    ChatUserBean userBean = new ChatUserBean();
                    userBean.setObjectId(bean.getFromUserId());
                    userBean.setNickname(bean.getFromNickname());
                    userBean.setHeadPic(bean.getFromFaceUrl());
                    userBean.setContent(bean.getContText());
                    userBean.setContentType(bean.getMsgType());
                    userBean.setOwnerId(BaseApplication.loginBean.getUserid());
                    userBean.setMsgState(1);
                    userBean.setGetTime(DateUtils.format(DateUtils.now()));
                    userBean.setServerTime(bean.getInsTime());
                    ChatUserManager.getInstance().upsertUser(userBean, false);
                    Intent intent = new Intent("chat");
                    application.sendBroadcast(intent);
                }
            }
        }
    }
}
