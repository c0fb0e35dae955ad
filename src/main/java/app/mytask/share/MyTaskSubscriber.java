/*
 * Parses a successful task-list response into MyTaskBean objects and hands the list to the
 * callback's onTasksLoaded. An error passes only its message to showError.
 */
package app.mytask.share;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.galdedor.android.bean.BaseBean;
import com.galdedor.android.bean.MyTaskBean;

import java.util.ArrayList;
import java.util.Iterator;

import app.net.BaseSubscriber;

public class MyTaskSubscriber extends BaseSubscriber<BaseBean> {
    public final MyTaskCallback callback;
    public final MyTaskServiceImpl model;

    public MyTaskSubscriber(MyTaskServiceImpl myTaskServiceImpl, Context context, boolean show, MyTaskCallback myTaskCallback) {
        super(context, show);
        this.model = myTaskServiceImpl;
        this.callback = myTaskCallback;
    }

    @Override
    public void onError(String message) {
        this.callback.showError(message);
    }

    @Override
    public void onSuccess(String t) {
        // The body must be a top-level JSON array. Malformed text or any other JSON shape throws
        // out of onSuccess before onTasksLoaded is called.
        JsonArray asJsonArray = new JsonParser().parse(t).getAsJsonArray();
        Gson gson = new Gson();
        ArrayList<MyTaskBean> arrayList = new ArrayList<>();
        Iterator<JsonElement> it = asJsonArray.iterator();
        // The list keeps array order, so three elements give a three-item list. An empty array
        // still calls onTasksLoaded, with an empty list.
        while (it.hasNext()) {
            arrayList.add(gson.fromJson((JsonElement) it.next(), MyTaskBean.class));
        }
        this.callback.onTasksLoaded(arrayList);
    }
}
