package app.util;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import com.galdedor.android.bean.LoginBean;
import com.google.gson.Gson;

import java.util.Map;

/**
 * Small helpers shared by the screens and ApiManager: JSON parsing, text of inputs, starting a
 * screen, the userid request field.
 */
public class JsonUtils {

    public static final Gson gson = new Gson();

    /**
     * Puts the logged-in user's id under key; nothing when no one is logged in.
     */
    public static void putUserId(LoginBean loginBean, Map<String, String> params, String key) {
        if (loginBean != null) {
            params.put(key, String.valueOf(loginBean.getUserid()));
        }
    }

    /**
     * The trimmed text of an input.
     */
    public static String getText(TextView view) {
        return view.getText().toString().trim();
    }

    public static void startActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
