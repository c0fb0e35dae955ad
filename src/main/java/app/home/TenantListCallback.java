/*
 * Receives the tenant list response as a JSON string, rebuilds it into TenantListBean objects with
 * Gson and passes them to the TenantListView. An error message goes to showError.
 */
package app.home;

import android.content.Context;

import app.net.BaseSubscriber;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.galdedor.android.bean.BaseBean;
import com.galdedor.android.bean.TenantListBean;

import java.util.ArrayList;

public class TenantListCallback extends BaseSubscriber<BaseBean> {
    public final HomeService parent;
    public final TenantListView callback;

    public TenantListCallback(HomeService parent, Context c, boolean b, TenantListView callback) {
        super(c, b);
        this.parent = parent;
        this.callback = callback;
    }

    @Override
    public void onError(String msg) {
        callback.showError(msg);
    }

    @Override
    public void onSuccess(String data) {
        JsonParser jsonParser = new JsonParser();
        // The string must hold a JSON array; otherwise getAsJsonArray throws
        // IllegalStateException, which is not caught here. An empty array produces an empty list,
        // which is still passed on.
        JsonArray jsonArray = jsonParser.parse(data).getAsJsonArray();
        Gson gson = new Gson();
        ArrayList<TenantListBean> tenantListBeens = new ArrayList<>();
        for (JsonElement beenJson : jsonArray) {
            tenantListBeens.add(gson.fromJson(beenJson, TenantListBean.class));
        }
        callback.showTenantList(tenantListBeens);
    }
}
