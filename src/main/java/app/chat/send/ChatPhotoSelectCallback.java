package app.chat.send;

import com.galdedor.android.ui.mvp.info.chat.ChatActivity;

import j.a.a.l;

import java.io.File;

/**
 * Uploads the photo that was picked or taken, always with tag "1".
 */
public class ChatPhotoSelectCallback implements l {
    public final ChatActivity activity;

    public ChatPhotoSelectCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(File file) {
        // Only a non-null file is uploaded.
        if (file != null) {
            ChatActivity.getChatPresenter(activity).uploadFile(file, "1");
        } else {
            file.getAbsolutePath();
        }
    }

    @Override
    public void onError(Throwable error) {
        // A failure only prints a stack trace. Nothing is shown to the user.
        error.printStackTrace();
    }

    @Override
    public void a() {

    }
}
