/*
 * Presenter for the chat screen. It forwards each request from the view to a data source,
 * supplying a forwarding callback that carries the result back to the view field. Chat operations
 * go through ChatRepository and image uploads through AttestModelImpl; both are created in the
 * constructor, so the presenter is ready as soon as it is built.
 */
package app.chat.send;

import android.content.Context;

import com.galdedor.android.bean.ChatBean;

import d.i.a.c.d.attest.AttestModel;
import d.i.a.c.d.attest.AttestModelImpl;

import java.io.File;

public class ChatPresenter {

    public ChatView view;

    public ChatModel model;
    public AttestModel attestModel;

    public ChatPresenter(ChatView view) {
        this.view = view;
        model = new ChatRepository();
        attestModel = new AttestModelImpl();
    }

    public void sendMessage(Context context, boolean log, int peerId, String peerName, String peerHead, int myId, int contentType, String content, long msgId) {
        // The msgId supplied by the caller is handed to the model so the send result can be tied
        // back to the locally stored message.
        model.sendMessage(context, log, peerId, peerName, peerHead, myId, contentType, content, msgId, new ChatReturnForwarder(this));
    }

    public void loadHistory(int myId, int peerId, int pageIndex, int pageSize) {
        model.loadHistory(myId, peerId, pageIndex, pageSize, new ChatListForwarder(this));
    }

    public void resendMessage(Context context, boolean log, ChatBean bean, int position) {
        // The bean and its list position travel in the callback, so the result can be applied to
        // that specific row.
        model.resendMessage(context, log, bean, new ChatSendListener(this, bean, position));
    }

    public void uploadFile(File file, String tag) {
        // The tag is passed through unchanged; the compression listeners in this package always
        // pass "1".
        attestModel.uploadPic(file, tag, new UploadPicForwarder(this));
    }

    public void sendText(Context context, boolean log, String issueId, String ownerNo) {
        model.sendText(context, log, issueId, ownerNo, new EvbeBexForwarder(this));
    }

}
