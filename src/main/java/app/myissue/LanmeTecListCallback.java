/*
 * Network subscriber that maps a successful response string to a list of LanmeTecBean for the
 * callback's onTenantIssues, and forwards an error message to showError. The body must be a JSON
 * array, because getAsJsonArray throws on any other JSON shape and neither callback method is
 * reached.
 */
package app.myissue;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.galdedor.android.bean.BaseBean;
import com.galdedor.android.bean.LanmeTecBean;

import app.net.BaseSubscriber;

import java.util.ArrayList;
import java.util.List;

public class LanmeTecListCallback extends BaseSubscriber<BaseBean> {
    public final IssueRepositoryImpl repository;
    public final LanmeTecCallback callback;

    public LanmeTecListCallback(IssueRepositoryImpl repository, Context context,
                                   boolean cancelable, LanmeTecCallback callback) {
        // BaseSubscriber receives the context and cancelable flag as given.
        super(context, cancelable);
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onError(String message) {
        this.callback.showError(message);
    }

    @Override
    public void onSuccess(String s) {
        // An empty array still produces a call to onTenantIssues, with an empty list.
        JsonArray array = new JsonParser().parse(s).getAsJsonArray();
        Gson gson = new Gson();
        List<LanmeTecBean> data = new ArrayList<>();
        for (JsonElement element : array) {
            // Each element maps to LanmeTecBean on its own, keeping server order.
            data.add(gson.fromJson(element, LanmeTecBean.class));
        }
        this.callback.onTenantIssues(data);
    }
}
