/*
 * Subscriber for the area-list request that turns a JSON array response into AddressBean objects
 * and hands them, or an error message, to an AddressListener. AddressRepositoryImpl builds a new
 * one for each load call.
 */
package app.address;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.galdedor.android.bean.AddressBean;
import com.galdedor.android.bean.BaseBean;

import app.net.BaseSubscriber;

import java.util.ArrayList;
import java.util.List;

public class AddressCallback
        extends BaseSubscriber<BaseBean> {

    public final AddressRepositoryImpl loader;
    public final AddressListener listener;

    public AddressCallback(AddressRepositoryImpl loader, Context context, boolean hasLoading, AddressListener listener) {
        super(context, hasLoading);
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public void onError(String message) {
        listener.showError(message);
    }

    @Override
    public void onSuccess(String data) {
        JsonParser parser = new JsonParser();
        // The whole payload must be a JSON array, because getAsJsonArray throws for an object or a
        // primitive. An empty array still reaches the listener, as an empty list.
        JsonArray array = parser.parse(data).getAsJsonArray();
        Gson           gson  = new Gson();
        List<AddressBean> addresses = new ArrayList<>();
        for (JsonElement element : array) {
            AddressBean address = gson.fromJson(element, AddressBean.class);
            addresses.add(address);
        }
        listener.showAddresses(addresses);
    }
}
