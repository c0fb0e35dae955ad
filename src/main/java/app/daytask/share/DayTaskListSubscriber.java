/*
 * Parses the day-task list response into DayTaskBean objects and hands them, or an error message,
 * to the DayTaskListView it was built with. The context and night flag go to BaseSubscriber.
 */
package app.daytask.share;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.galdedor.android.bean.BaseBean;
import com.galdedor.android.bean.DayTaskBean;

import java.util.ArrayList;
import java.util.List;

import app.net.BaseSubscriber;

public class DayTaskListSubscriber extends BaseSubscriber<BaseBean> {
	public final DayTaskRepository repository;
	public final DayTaskListView view;

	public DayTaskListSubscriber(DayTaskRepository repository, Context context, boolean night, DayTaskListView view) {
		super(context, night);
		this.repository = repository;
		this.view = view;
	}

	@Override
	public void onError(String message) {
		view.showError(message);
	}

	@Override
	public void onSuccess(String bodyStr) {
		// The body must parse to a JSON array: anything else makes getAsJsonArray throw. Each
		// element is mapped to a DayTaskBean with Gson, keeping server order.
		JsonArray array = new JsonParser().parse(bodyStr).getAsJsonArray();
		Gson gson = new Gson();
		List<DayTaskBean> taskData = new ArrayList<>();
		for (JsonElement bean : array) {
			taskData.add(gson.fromJson(bean, DayTaskBean.class));
		}
		view.showDayTaskList(taskData);
	}
}
