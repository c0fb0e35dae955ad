/*
 * Subscriber for the envelope request. Errors are passed to the callback as they come; on success
 * the JSON text is parsed into EnvelopeBean objects and the full list is handed over in one call.
 */
package app.envelope;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.galdedor.android.bean.BaseBean;
import com.galdedor.android.bean.EnvelopeBean;

import java.util.ArrayList;

import app.net.BaseSubscriber;

public class EnvelopeObserver extends BaseSubscriber<BaseBean> {
  public final EnvelopeServiceImpl service;
  public final EnvelopeListCallback view;

  public EnvelopeObserver(EnvelopeServiceImpl service, Context context, boolean show, EnvelopeListCallback view) {
    super(context, show);
    this.service = service;
    this.view = view;
  }

  @Override
  public void onError(String msg) {
    view.showError(msg);
  }

  @Override
  public void onSuccess(String jsonData) {
    // The payload must be a top-level JSON array, since getAsJsonArray throws for any other shape.
    // An empty array still yields a callback, with an empty list.
    JsonArray array = new JsonParser().parse(jsonData).getAsJsonArray();
    Gson gson = new Gson();
    ArrayList<EnvelopeBean> beans = new ArrayList<>();
    for (JsonElement obj : array) {
      EnvelopeBean envelopeBean = gson.fromJson(obj, EnvelopeBean.class);
      beans.add(envelopeBean);
    }
    view.onEnvelopesLoaded(beans);
  }
}
