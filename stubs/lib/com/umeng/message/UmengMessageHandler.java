package com.umeng.message;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.umeng.message.entity.UMessage;

/**
 * Stand-in for the Umeng push SDK's UmengMessageHandler (the push service can't run here):
 * handleMessage gives a message with a custom payload to dealWithCustomMessage and posts the
 * notification from getNotification for any other.
 */
public class UmengMessageHandler {
    private static final String CHANNEL_ID = "umeng_push";
    private static int notificationId;

    /**
     * Routes a message: a non-empty custom goes to dealWithCustomMessage; otherwise the
     * notification that getNotification returns is posted, unless it is null.
     */
    public void handleMessage(Context context, UMessage msg) {
        if (!TextUtils.isEmpty(msg.custom)) {
            dealWithCustomMessage(context, msg);
            return;
        }
        Notification notification = getNotification(context, msg);
        if (notification != null) {
            NotificationManager manager = (NotificationManager) context.getSystemService(
                    Context.NOTIFICATION_SERVICE);
            manager.notify(nextNotificationId(), notification);
        }
    }

    /**
     * Builds a plain notification with the message's title and text and the app's icon.
     */
    public Notification getNotification(Context context, UMessage msg) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) context.getSystemService(
                    Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push",
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        return builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(msg.title)
                .setContentText(msg.text)
                .setAutoCancel(true)
                .build();
    }

    /**
     * Does nothing here; a subclass handles custom (pass-through) messages.
     */
    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    private static synchronized int nextNotificationId() {
        notificationId++;
        return notificationId;
    }
}
