/*
 * Turns a successful config response string into a list of ConfigBean objects and hands it to the
 * callback. An error message goes to the callback's showError unchanged.
 */
package app.ui.config;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.galdedor.android.bean.BaseBean;
import com.galdedor.android.bean.ConfigBean;

import java.util.ArrayList;
import java.util.List;

import app.net.BaseSubscriber;

public class ConfigSubscriber extends BaseSubscriber<BaseBean> {

    private final ConfigRequesterImpl requester;
    private final ConfigCallback callback;

    public ConfigSubscriber(ConfigRequesterImpl requester, Context context, boolean showLoading, ConfigCallback callback) {
        super(context, showLoading);
        this.requester = requester;
        this.callback = callback;
    }

    @Override
    public void onError(String msg) {
        callback.showError(msg);
    }

    @Override
    public void onSuccess(String data) {
        // The response must be a JSON array at the top level, because getAsJsonArray throws for an
        // object or a primitive. An empty array produces an empty list, not null.
        JsonArray list = new JsonParser().parse(data).getAsJsonArray();
        Gson gson = new Gson();
        List<ConfigBean> beans = new ArrayList<>();
        // Each element is mapped on its own with one shared Gson instance, keeping array order.
        // For example, a response of [{...},{...}] yields two beans in that order.
        for (JsonElement elem : list) {
            ConfigBean bean = gson.fromJson(elem, ConfigBean.class);
            beans.add(bean);
        }
        callback.onConfigs(beans);
    }
}
