/*
 * Sends the issue chosen in the issue popup as a chat message, recording it locally before the
 * network send. It upserts the conversation row, then inserts the message into the local store to
 * obtain an id. It prepends the message to the on-screen list, then asks the presenter to send it
 * with that id. Finally it closes the popup and the extra-options panel.
 */
package app.chat.send;

import android.view.View;

import com.galdedor.android.bean.ChatBean;
import com.galdedor.android.bean.ChatUserBean;
import com.galdedor.android.ui.mvp.info.chat.ChatActivity;

import app.db.manager.ChatManager;
import app.db.manager.ChatUserManager;

import app.util.DateUtils;

/**
 * Sends the chosen owner issue as a type-101 message. It is bound to the popup's btn_send
 * button.
 */
public class ChatSendButtonListener implements View.OnClickListener {
    public final ChatPlateDialog holder;

    public ChatSendButtonListener(ChatPlateDialog holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        //发送业主议事
        /**
         * 1.插入自己的会话
         * 2.send消息
         * 3.关闭弹窗
         * 4.刷新
         */
        ChatActivity.setContentType(holder.activity, 101);

        // The conversation entry for this peer is upserted first, so the chat list shows this
        // message as the latest; msgState starts at 0.
        ChatUserBean userBean = new ChatUserBean();
        userBean.setObjectId(ChatActivity.getObjectId(holder.activity));
        userBean.setNickname(ChatActivity.getObjectName(holder.activity));
        userBean.setHeadPic(ChatActivity.getObjectHead(holder.activity));
        // The content is title + placenum + "," + id. For example, title "Block A", placenum "12"
        // and id 7 give "Block A12,7"; the same string is built again for the message bean and the
        // send call.
        userBean.setContent(ChatActivity.getSelectedIssue(holder.activity).getPoititle() + ChatActivity.getSelectedIssue(holder.activity).getPlacenum() + "," + ChatActivity.getSelectedIssue(holder.activity).getId());
        userBean.setContentType(ChatActivity.getContentType2(holder.activity));
        userBean.setOwnerId(ChatActivity.getUserId(holder.activity));
        userBean.setGetTime(DateUtils.format(DateUtils.now()));
        userBean.setServerTime(DateUtils.format(DateUtils.now()));
        userBean.setMsgState(0);
        ChatUserManager.getInstance().upsertUser(userBean, true);

        // Direction 0, isRead 0, state 0 and msgId 0 are the values this locally sent message is
        // stored with.
        ChatBean chatBean = new ChatBean();
        chatBean.setFromUserId(ChatActivity.getUserId(holder.activity));
        chatBean.setToUserId(ChatActivity.getObjectId(holder.activity));
        chatBean.setOwnerId(ChatActivity.getUserId(holder.activity));
        chatBean.setContent(ChatActivity.getSelectedIssue(holder.activity).getPoititle() + ChatActivity.getSelectedIssue(holder.activity).getPlacenum() + "," + ChatActivity.getSelectedIssue(holder.activity).getId());
        chatBean.setGetTime(DateUtils.format(DateUtils.now()));
        chatBean.setServerTime(DateUtils.format(DateUtils.now()));
        chatBean.setDirection(0);
        chatBean.setContentType(ChatActivity.getContentType2(holder.activity));
        chatBean.setIsRead(0);
        chatBean.setState(0);
        chatBean.setContentValue("");
        chatBean.setMsgId(0);
        // The value returned by the insert becomes the message id for sendMessage, so it can come
        // back through ChatSendCallback's msgId parameter.
        long insert = ChatManager.getInstance().insertMessage(chatBean);

        final Long msgId = insert;
        final String content = ChatActivity.getSelectedIssue(holder.activity).getPoititle() + ChatActivity.getSelectedIssue(holder.activity).getPlacenum() + "," + ChatActivity.getSelectedIssue(holder.activity).getId();

        // The message is put at index 0 and the adapter refreshed before the network call, so it
        // appears immediately.
        ChatActivity.getMessages(holder.activity).add(0, chatBean);
        ChatActivity.getAdapter(holder.activity).notifyDataSetChanged();
        // A selected issue must be set before this click, since its fields are read again here; a
        // missing one would throw.
        ChatActivity.getChatPresenter(holder.activity).sendMessage(holder.activity, false, ChatActivity.getObjectId(holder.activity), ChatActivity.getObjectName(holder.activity), ChatActivity.getObjectHead(holder.activity), ChatActivity.getUserId(holder.activity), 101, ChatActivity.getSelectedIssue(holder.activity).getPoititle() + ChatActivity.getSelectedIssue(holder.activity).getPlacenum() + "," + ChatActivity.getSelectedIssue(holder.activity).getId(), msgId);

        // The popup closes only after the send is requested, and the options panel is hidden only
        // if it is currently visible.
        ChatActivity.getPopup(holder.activity).getPopupWindow().dismiss();
        if (ChatActivity.getMoreLayout(holder.activity).getVisibility() == View.VISIBLE) {
            ChatActivity.getMoreLayout(holder.activity).setVisibility(View.GONE);
        }

    }
}
