/*
 * Turns the raw response of the ChatRepository.sendText request into a list of EvbeBexBean, then
 * hands it, or an error message, to an EvbeBexCallback.
 */
package app.chat.send;

import android.content.Context;

import app.net.BaseSubscriber;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.galdedor.android.bean.BaseBean;
import com.galdedor.android.bean.EvbeBexBean;

import java.util.ArrayList;
import java.util.List;

public class EvbeBexSubscriber extends BaseSubscriber<BaseBean> {
    public final ChatRepository repository;
    public final app.myissue.EvbeBexCallback callback;

    public EvbeBexSubscriber(ChatRepository repository, Context context, boolean showLoading,
                                app.myissue.EvbeBexCallback callback) {

        super(context, showLoading);
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onError(String message) {
        callback.showError(message);
    }

    @Override
    public void onSuccess(String data) {
        // The data must be a JSON array. Any other JSON shape makes getAsJsonArray throw, and the
        // callback is not reached.
        JsonArray array = new JsonParser().parse(data).getAsJsonArray();
        Gson gson = new Gson();
        List<EvbeBexBean> evbeBexList = new ArrayList<>();
        // Each element is mapped on its own, so an empty array gives an empty list, which is still
        // delivered.
        for (JsonElement element : array) {
            evbeBexList.add(gson.fromJson(element, EvbeBexBean.class));
        }
        callback.onOwnerIssues(evbeBexList);
    }

}
