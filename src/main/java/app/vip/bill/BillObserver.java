/*
 * Subscriber for a bill request: turns the successful response text into a list of bills and
 * passes it, or the error message, to the callback.
 */
package app.vip.bill;

import android.content.Context;

import app.net.BaseSubscriber;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.galdedor.android.bean.BaseBean;
import com.galdedor.android.bean.VipBillBean;

import java.util.ArrayList;
import java.util.List;

public class BillObserver extends BaseSubscriber<BaseBean> {
    public final BillRepositoryImpl repository;
    public final BillCallback callback;

    @Override
    public void onError(String errorMsg) {
        callback.showError(errorMsg);
    }

    @Override
    public void onSuccess(String result) {
        // The response must be a JSON array at its top level; Gson's getAsJsonArray throws for an
        // object or primitive, so the callback is not reached.
        JsonArray array = new JsonParser().parse(result).getAsJsonArray();
        Gson gson = new Gson();
        List<VipBillBean> beans = new ArrayList<>();
        for (JsonElement element : array) {
            VipBillBean bean = gson.fromJson(element, VipBillBean.class);
            beans.add(bean);
        }
        // An empty array still reaches the callback, as an empty list.
        callback.onBillsLoaded(beans);
    }

    public BillObserver(BillRepositoryImpl repository, Context context, boolean isLoading, BillCallback callback) {
        super(context, isLoading);
        this.repository = repository;
        this.callback = callback;
    }
}
