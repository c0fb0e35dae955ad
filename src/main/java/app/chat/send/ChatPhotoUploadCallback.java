/*
 * Luban compression listener that hands a compressed image to the chat presenter for upload with
 * tag "1". Failures are only printed as a stack trace.
 */
package app.chat.send;

import com.galdedor.android.ui.mvp.info.chat.ChatActivity;

import top.zibin.luban.OnCompressListener;

import java.io.File;

public class ChatPhotoUploadCallback implements OnCompressListener {
    public final ChatActivity activity;

    public ChatPhotoUploadCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(File file) {
        if (file != null) {
            //上传
            ChatActivity.getChatPresenter(activity).uploadFile(file, "1");
        } else {
            // A null file is routed through onError, so it is logged the same way as a compression
            // failure instead of being dropped.
            onError(new IllegalStateException("compressed file is null"));
        }
    }

    @Override
    public void onError(Throwable error) {
        error.printStackTrace();
    }

    @Override
    public void onStart() {

    }
}
