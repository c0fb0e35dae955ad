/*
 * Turns a successful envelope response string into a list of EnvelopeBean objects and hands it to
 * the callback. An error message goes to the callback's showError unchanged.
 */
package app.ui.redenvelope;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.galdedor.android.bean.BaseBean;
import com.galdedor.android.bean.EnvelopeBean;

import java.util.ArrayList;
import java.util.List;

import app.net.BaseSubscriber;

public class RedEnvelopeSubscriber extends BaseSubscriber<BaseBean> {

    private final RedEnvelopeRequesterImpl requester;
    private final RedEnvelopeCallback callback;

    public RedEnvelopeSubscriber(RedEnvelopeRequesterImpl requester, Context context, boolean showLoading, RedEnvelopeCallback callback) {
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
        // object or a primitive. An empty array, such as a page past the end, produces an empty
        // list, not null.
        JsonArray list = new JsonParser().parse(data).getAsJsonArray();
        Gson gson = new Gson();
        List<EnvelopeBean> beans = new ArrayList<>();
        // Elements are mapped one by one with one shared Gson instance, keeping server order. For
        // example, [{...},{...},{...}] yields three beans in that order.
        for (JsonElement elem : list) {
            EnvelopeBean bean = gson.fromJson(elem, EnvelopeBean.class);
            beans.add(bean);
        }
        callback.onEnvelopes(beans);
    }
}
