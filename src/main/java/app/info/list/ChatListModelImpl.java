/*
 * Builds the conversation list from local storage. On a first-page request where notes exist, it
 * prepends a synthetic summary row with msgState 9, an unread marker and the content of the first
 * note returned. Otherwise it returns the stored conversation page unchanged.
 */
package app.info.list;

import app.db.manager.ChatUserManager;
import app.db.manager.NoteManager;

import com.galdedor.android.bean.ChatUserBean;
import com.galdedor.android.bean.NoteBean;

import java.util.List;

public class ChatListModelImpl implements ChatListModel {
    @Override
    public void loadList(boolean firstPage, int userId, int pageIndex, int pageSize, ChatListCallback cb) {
        if (firstPage) {
            // Only whether this result is non-empty, and its first element, are used below.
            List<NoteBean> noteList = NoteManager.getInstance().loadNotePage(userId, 10, 1);
            if (noteList != null && noteList.size() > 0) {
                ChatUserBean checkUser = new ChatUserBean();
                // The marker is 1 or 0, not the real count; for example, 5 unread notes still set
                // 1.
                if (NoteManager.getInstance().countUnread(userId) > 0) {
                    checkUser.setUnReadSum(1);
                } else {
                    checkUser.setUnReadSum(0);
                }
                NoteBean noteBean = noteList.get(0);
                checkUser.setContent(noteBean.getCont());
                checkUser.setMsgState(9);
                final List<ChatUserBean> chatUserBeans = ChatUserManager.getInstance().loadUserPage(userId, pageIndex, pageSize);
                final ChatUserBean temp = checkUser;
                // The summary row goes to index 0, ahead of the loaded page. The flag is true only
                // in this branch, so a first page with no notes reports false.
                chatUserBeans.add(0, temp);
                cb.showList(chatUserBeans, true);
            } else {
                cb.showList(ChatUserManager.getInstance().loadUserPage(userId, pageIndex, pageSize), false);
            }
        } else {
            cb.showList(ChatUserManager.getInstance().loadUserPage(userId, pageIndex, pageSize), false);
        }
    }
}
