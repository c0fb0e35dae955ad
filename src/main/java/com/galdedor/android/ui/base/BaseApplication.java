package com.galdedor.android.ui.base;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.galdedor.android.R;
import com.galdedor.android.bean.LoginBean;
import com.umeng.message.PushAgent;

import app.db.DaoMaster;
import app.db.DaoSession;
import app.message.ChatMessageHandler;
import app.message.LoaderHolder;
import app.message.NotificationHandler;
import app.message.PushMessageHandler;
import app.message.PushRegisterCallback;
import app.util.SpUtils;

/**
 * The application: it holds the logged-in user, the local database session and the push token.
 */
public class BaseApplication extends Application {

    /** The logged-in user, restored from the saved login at start; null when logged out. */
    public static LoginBean loginBean;
    /** The push device token, set when push registration succeeds. */
    public static String deviceToken;
    public static Context context;
    public static DaoSession daoSession;
    public static LoaderHolder messageLoader;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        daoSession = DaoMaster.newDevSession(this, "galdedor.db");
        loginBean = SpUtils.getObject(this, "loginBean");
        PushAgent pushAgent = PushAgent.getInstance(this);
        pushAgent.register(new PushRegisterCallback(this));
        pushAgent.setMessageHandler(new PushMessageHandler(new ChatMessageHandler(this), new NotificationHandler(this)));
    }

    /**
     * Tells the user that a message of msgType arrived, with its text.
     */
    public static void notifyMessage(BaseApplication application, int msgType, String text) {
        NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(msgType, new NotificationCompat.Builder(application, "message")
                .setSmallIcon(R.drawable.info_icon_os)
                .setContentTitle(application.getString(R.string.app_name))
                .setContentText(text)
                .setAutoCancel(true)
                .build());
    }

    /** The loader that fetches pushed messages by id, made on first use. */
    public static LoaderHolder getMessageLoader(BaseApplication application) {
        if (messageLoader == null) {
            messageLoader = new LoaderHolder();
        }
        return messageLoader;
    }
}
