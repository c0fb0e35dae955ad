/*
 * Luban compression listener that uploads the compressed image through the chat presenter with tag
 * "1". A null result is dropped without notice, errors are only printed, and the start event is
 * ignored.
 */
package app.chat.send;

import com.galdedor.android.ui.mvp.info.chat.ChatActivity;

import top.zibin.luban.OnCompressListener;

import java.io.File;

public class ChatPhotoSelectCallback implements OnCompressListener {
    public final ChatActivity activity;

    public ChatPhotoSelectCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(File file) {
        if (file != null) {
            ChatActivity.getChatPresenter(activity).uploadFile(file, "1");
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
