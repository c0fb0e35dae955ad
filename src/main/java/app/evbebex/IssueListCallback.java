/*
 * Subscriber for the issue-list request. It parses the response as a JSON array with Gson, maps
 * each element to an EvbeBexBean and gives the list to IssueListListener. Errors go to showError.
 */
package app.evbebex;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.galdedor.android.bean.BaseBean;
import com.galdedor.android.bean.EvbeBexBean;

import java.util.ArrayList;
import java.util.List;

import app.net.BaseSubscriber;

public class IssueListCallback extends BaseSubscriber<BaseBean> {

    public final IssueRemoteRepo presenter;
    public final IssueListListener callback;

    public IssueListCallback(IssueRemoteRepo presenter, Context context, boolean showLoading, IssueListListener callback) {
        super(context, showLoading);
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onError(String errorMsg) {
        callback.showError(errorMsg);
    }

    @Override
    public void onSuccess(String result) {
        // The top-level value must be a JSON array; any other JSON makes getAsJsonArray throw
        // before the callback is reached.
        JsonArray array = new JsonParser().parse(result).getAsJsonArray();
        Gson gson = new Gson();
        List<EvbeBexBean> beans = new ArrayList<>();
        // Order is kept, so element i becomes beans[i], and an empty array yields an empty list.
        for (JsonElement elem : array) {
            beans.add(gson.fromJson(elem, EvbeBexBean.class));
        }
        callback.onListLoaded(beans);
    }
}
