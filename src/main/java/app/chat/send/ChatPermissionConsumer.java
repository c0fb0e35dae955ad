/*
 * Receives the result of an RxJava permission request for the chat screen. When permission is
 * granted, it launches either the camera or the picker, depending on the activity's photo-select
 * flag; otherwise it shows a toast.
 */
package app.chat.send;

import com.galdedor.android.ui.mvp.info.chat.ChatActivity;

import app.util.ToastUtil;

import io.reactivex.functions.Consumer;

public class ChatPermissionConsumer implements Consumer<Boolean> {
    public final ChatActivity activity;

    public ChatPermissionConsumer(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean aBoolean) {
        if (aBoolean) {
            // The flag is read only at the moment the result arrives, so it must be set before the
            // permission request completes.
            if (ChatActivity.isPhotoSelect(activity)) {
                ChatActivity.callTakePhoto(activity);
            } else {
                ChatActivity.callOpenPicker(activity);
            }
        } else {
            //未授权
            ToastUtil.show(activity, "\u672a\u6388\u6743\u6743\u9650\uff0c\u90e8\u5206\u529f\u80fd\u4e0d\u80fd\u4f7f\u7528");
        }
    }
}
