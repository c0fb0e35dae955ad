/*
 * Screen contract that the chat presenter's forwarders report into. It covers send and resend
 * outcomes keyed by message id or list position, upload results, the owner-issue list and a page
 * of history messages.
 */
package app.chat.send;

import com.galdedor.android.bean.ChatBean;
import com.galdedor.android.bean.ChatReturnBean;
import com.galdedor.android.bean.EvbeBexBean;
import com.galdedor.android.bean.UploadPicBean;

import app.mvp.BaseView;

import java.util.List;

public interface ChatView extends BaseView {
    void onSendSuccess(ChatReturnBean bean, long msgId);

    void onResendSuccess(ChatReturnBean bean, long msgId, int position);

    void onUploadSuccess(UploadPicBean bean);

    void showOwnerIssues(List<EvbeBexBean> data);

    void onSendError(String msg, long msgId);

    void onResendError(String tip);

    void showMessages(List<ChatBean> data);
}
