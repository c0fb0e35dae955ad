/*
 * Runs the day-task API calls from ApiManager on the IO scheduler and delivers results on the
 * Android main thread. The list goes to DayTaskListSubscriber and the completion result to
 * DayTaskSubscriber.
 */
package app.daytask.share;

import android.content.Context;

import app.api.ApiManager;
import app.mvp.ResultCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DayTaskRepository implements DayTaskDataSource {
	@Override
	public void fetchDayTasks(Context context, boolean night, String gender, String sign, String token,
							  DayTaskListView view) {
		// The request takes sign, gender and token in that order, which is not this method's
		// parameter order.
		ApiManager.getInstance()
				.getPlaceTaskList(sign, gender, token)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new DayTaskListSubscriber(this, context, night, view));
	}

	@Override
	public void completeTask(Context context, boolean night, String gender, ResultCallback callback) {
		ApiManager.getInstance()
				.addAdvTask(gender)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new DayTaskSubscriber(this, context, night, callback));
	}

}
