/*
 * Subscriber for the order-list request that turns the response's data string into order beans and
 * reports them, or the error message, to the callback.
 */
package app.presenter.order;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.galdedor.android.bean.BaseBean;
import com.galdedor.android.bean.OrderBean;

import java.util.ArrayList;

import app.net.BaseSubscriber;

public class OrderListSubscriber extends BaseSubscriber<BaseBean> {

    public final OrderRequestImpl source;
    public final OrderListCallback listener;

    public OrderListSubscriber(OrderRequestImpl source, Context context, boolean showLoading, OrderListCallback listener) {
        super(context, showLoading);
        this.source = source;
        this.listener = listener;
    }

    @Override
    public void onError(String message) {
        listener.showError(message);
    }

    /**
     * The data must be a JSON array, or getAsJsonArray throws; each element is mapped with Gson in
     * order, so "[{..},{..}]" yields two beans and "[]" yields an empty list that is still
     * delivered.
     */
    @Override
    public void onSuccess(String data) {
        JsonParser jsonParser = new JsonParser();
        JsonArray asJsonArray = jsonParser.parse(data).getAsJsonArray();
        ArrayList<OrderBean> pendingHelps = new ArrayList<>();
        Gson gson = new Gson();
        for (JsonElement jsonElement : asJsonArray) {
            OrderBean pendingHelp = gson.fromJson(jsonElement, OrderBean.class);
            pendingHelps.add(pendingHelp);
        }
        listener.onOrdersLoaded(pendingHelps);
    }
}
