/*
 * Turns each incoming push notification into a stored NoteBean for the logged-in user and tells
 * "info" listeners to refresh. getNotification copies the title and text and stamps the current
 * time as unread. When the extras carry a "jump" entry, it parses that JSON into JumpDOBean and
 * copies its source, key and value onto the note. After NoteManager inserts the note, it
 * broadcasts "info" with type "0", the same broadcast ChatMessageHandler sends for the notes it
 * stores.
 */
package app.message;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.galdedor.android.bean.JumpDOBean;
import com.galdedor.android.bean.NoteBean;
import com.galdedor.android.ui.base.BaseApplication;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import app.db.manager.NoteManager;
import app.util.DateUtils;

import java.util.Map;

public class NotificationHandler extends UmengMessageHandler {

    public final BaseApplication application;

    public NotificationHandler(BaseApplication application) {
        this.application = application;
    }

    @Override
    public Notification getNotification(Context context, UMessage msg) {
        NoteBean bean = new NoteBean();
        bean.setTitle(msg.title);
        bean.setCont(msg.text);
        bean.setTime(DateUtils.format(DateUtils.now()));
        bean.setIsRead(false);
        // Needs BaseApplication.loginBean to be set, because it is dereferenced here.
        bean.setUserId(BaseApplication.loginBean.getUserid());
        // Map keys are unique, so at most one entry matches "jump", and every other extra is
        // ignored.
        for (Map.Entry<String, String> entry : msg.extra.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (TextUtils.equals(key, "jump")) {
                // The value is read as a JSON object whose source, key and value fields are copied
                // onto the note.
                JumpDOBean fromJson = new Gson().fromJson(String.valueOf(value), JumpDOBean.class);
                bean.setSource(fromJson.getSource());
                bean.setKey(fromJson.getKey());
                bean.setValue(fromJson.getValue());
            }
        }
        NoteManager.getInstance().insertNote(bean);
        Intent intent = new Intent("info");
        intent.putExtra("type", "0");
        application.sendBroadcast(intent);
        return null;
    }
}
