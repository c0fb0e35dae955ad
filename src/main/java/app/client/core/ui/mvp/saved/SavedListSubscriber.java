/*
 * Turns a successful saved-list response body into SaveBean objects and passes them to the
 * callback. Errors pass through as plain messages. The context and show flag go to BaseSubscriber.
 */
package app.client.core.ui.mvp.saved;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.galdedor.android.bean.BaseBean;
import com.galdedor.android.bean.SaveBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.net.BaseSubscriber;

public class SavedListSubscriber extends BaseSubscriber<BaseBean> {
    public final SavedListCallback controller;
    public final SavedListServiceImpl model;

    public SavedListSubscriber(SavedListServiceImpl savedListServiceImpl, Context context, boolean show, SavedListCallback savedListCallback) {
        super(context, show);
        this.model = savedListServiceImpl;
        this.controller = savedListCallback;
    }

    @Override
    public void onError(String message) {
        this.controller.showError(message);
    }

    @Override
    public void onSuccess(String t) {
        // The body must be a JSON array at its top level. Anything else makes getAsJsonArray throw
        // IllegalStateException, and showList is never reached.
        JsonArray asJsonArray = new JsonParser().parse(t).getAsJsonArray();
        Gson gson = new Gson();
        List<SaveBean> arrayList = new ArrayList<>();
        Iterator<JsonElement> it = asJsonArray.iterator();
        // Elements convert one by one in array order, so [{...},{...}] yields a two-item list. An
        // empty array still calls showList, with an empty list.
        while (it.hasNext()) {
            arrayList.add(gson.fromJson((JsonElement) it.next(), SaveBean.class));
        }
        this.controller.showList(arrayList);
    }
}
