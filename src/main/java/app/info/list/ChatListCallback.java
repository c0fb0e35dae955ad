/*
 * Callback for a page of conversation rows with a firstPage flag, plus the error path from
 * ErrorView.
 */
package app.info.list;

import com.galdedor.android.bean.ChatUserBean;

import app.mvp.ErrorView;

import java.util.List;

public interface ChatListCallback extends ErrorView {
    void showList(List<ChatUserBean> data, boolean firstPage);
}
