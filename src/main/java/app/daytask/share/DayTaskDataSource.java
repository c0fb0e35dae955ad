/*
 * Contract for loading the day-task list into a DayTaskListView and for reporting a completed task
 * through a ResultCallback.
 */
package app.daytask.share;

import android.content.Context;

import app.mvp.ResultCallback;

public interface DayTaskDataSource {
	void fetchDayTasks(Context context, boolean night, String gender, String sign, String token,
					   DayTaskListView view);

	void completeTask(Context context, boolean night, String s, ResultCallback callback);
}
