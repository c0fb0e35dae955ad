/*
 * Screen contract for the conversation list: it receives one page of rows and whether it is the
 * first page.
 */
package app.info.list;

import com.galdedor.android.bean.ChatUserBean;

import app.mvp.BaseView;

import java.util.List;

public interface ChatListView extends BaseView {
    void showList(List<ChatUserBean> data, boolean firstPage);
}
