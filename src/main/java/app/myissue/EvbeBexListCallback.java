/*
 * Network subscriber that turns a successful response string into a list of EvbeBexBean and hands
 * it to the callback's onOwnerIssues, while an error message goes to showError. Gson parses the
 * body as a JSON array, so a body that is not an array makes getAsJsonArray throw instead of
 * reaching either callback method.
 */
package app.myissue;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.galdedor.android.bean.BaseBean;
import com.galdedor.android.bean.EvbeBexBean;

import app.net.BaseSubscriber;

import java.util.ArrayList;
import java.util.List;

public class EvbeBexListCallback extends BaseSubscriber<BaseBean> {
    public final IssueRepositoryImpl repository;
    public final EvbeBexCallback callback;

    public EvbeBexListCallback(IssueRepositoryImpl repository, Context context,
                                  boolean cancelable, EvbeBexCallback callback) {
        // Context and cancelable flag are passed to BaseSubscriber unchanged.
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
        // An empty array gives an empty list, which is still delivered to onOwnerIssues.
        JsonArray array = new JsonParser().parse(s).getAsJsonArray();
        Gson gson = new Gson();
        List<EvbeBexBean> data = new ArrayList<>();
        // Elements are converted one by one, in server order, to EvbeBexBean.
        for (JsonElement element : array) {
            data.add(gson.fromJson(element, EvbeBexBean.class));
        }
        this.callback.onOwnerIssues(data);
    }
}
