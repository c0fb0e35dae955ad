/*
 * Subscriber for the charge-options request: parses the successful response text, a JSON array,
 * into charge beans and passes the list, or an error message, to the callback.
 */
package app.vip.pay;

import android.content.Context;

import app.net.BaseSubscriber;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.galdedor.android.bean.BaseBean;
import com.galdedor.android.bean.VipChargeBean;

import java.util.ArrayList;
import java.util.List;

public class ChargeListObserver extends BaseSubscriber<BaseBean> {
    public final VipRepositoryImpl repository;
    public final ChargeListCallback callback;

    @Override
    public void onError(String errorMsg) {
        callback.showError(errorMsg);
    }

    @Override
    public void onSuccess(String result) {
        // Each array element becomes one bean, in array order; a non-array top level makes
        // getAsJsonArray throw.
        JsonArray array = new JsonParser().parse(result).getAsJsonArray();
        Gson gson = new Gson();
        List<VipChargeBean> beans = new ArrayList<>();
        for (JsonElement element : array) {
            VipChargeBean bean = gson.fromJson(element, VipChargeBean.class);
            beans.add(bean);
        }
        // An empty array yields an empty list, still delivered to the callback.
        callback.onChargesLoaded(beans);
    }

    public ChargeListObserver(VipRepositoryImpl repository, Context context, boolean isLoading, ChargeListCallback callback) {
        super(context, isLoading);
        this.repository = repository;
        this.callback = callback;
    }
}
