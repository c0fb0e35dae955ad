/*
 * Turns the crash-list response body into CrashBean objects. It passes them, or an error message,
 * to the CrashListView it was built with.
 */
package app.crash.upload;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.galdedor.android.bean.BaseBean;
import com.galdedor.android.bean.CrashBean;

import java.util.ArrayList;
import java.util.List;

import app.net.BaseSubscriber;

public class CrashListSubscriber extends BaseSubscriber<BaseBean> {

	public final CrashRemoteSource source;
	public final CrashListView view;

	public CrashListSubscriber(CrashRemoteSource source, CrashListView view) {
		this.source = source;
		this.view = view;
	}

	@Override
	public void onError(String message) {
		view.showError(message);
	}

	@Override
	public void onSuccess(String bodyStr) {
		// An empty or null body ends here without calling the view at all.
		if (!TextUtils.isEmpty(bodyStr)) {
			// Each array element is mapped to a CrashBean with Gson, in order. A body that is not
			// a JSON array makes getAsJsonArray throw.
			JsonArray array = new JsonParser().parse(bodyStr).getAsJsonArray();
			Gson gson = new Gson();
			List<CrashBean> data = new ArrayList<>();
			for (JsonElement bean : array) {
				data.add(gson.fromJson(bean, CrashBean.class));
			}
			view.showCrashList(data);
		}
	}
}
