/*
 * Parses a successful home-list response into owner items plus one advertisement and hands both to
 * the AdvView in a single showAdv call, while a failure goes to showError. Each part is converted
 * separately, so a serialization error in one still lets the other through.
 */
package app.home;

import android.content.Context;

import app.net.BaseObserver;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.galdedor.android.bean.AdvBean;
import com.galdedor.android.bean.BaseBean;
import com.galdedor.android.bean.OwnerListBean;

import java.util.ArrayList;

public class OwnerListCallback extends BaseObserver<BaseBean> {
    public final HomeService parent;
    public final AdvView callback;

    public OwnerListCallback(HomeService parent, Context context, boolean state,
                             AdvView callback) {
        super(context, state);
        this.parent = parent;
        this.callback = callback;
    }

    @Override
    public void onSuccess(BaseBean t) {
        ArrayList<OwnerListBean> ownerArr = null;
        // A JsonProcessingException thrown here is only printed. If it comes before the list is created,
        // ownerArr stays null.
        try {
            // The untyped data is written back to JSON text so that Gson can rebuild it as
            // OwnerListBean objects, one per array element.
            String decodeJson = BaseObserver.gson.writeValueAsString(t.getData());
            JsonParser jsonParser = new JsonParser();
            // The data must serialize to a JSON array. For anything else getAsJsonArray throws
            // IllegalStateException, and the catch below handles only JsonProcessingException.
            JsonArray jsonArray = jsonParser.parse(decodeJson).getAsJsonArray();
            Gson gson = new Gson();
            ownerArr = new ArrayList<>();

            for (JsonElement ownerJson : jsonArray) {
                ownerArr.add(gson.fromJson(ownerJson, OwnerListBean.class));
            }
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }

        AdvBean advBean = null;
        try {
            String decodeJson = BaseObserver.gson.writeValueAsString(t.getAdv());
            advBean = new Gson().fromJson(decodeJson, AdvBean.class);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        // This runs even when a parse step failed, so either argument may be null.
        callback.showAdv(advBean, ownerArr);
    }

    @Override
    public void onFailure(String msg) {
        callback.showError(msg);
    }
}
