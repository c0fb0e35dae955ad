/*
 * Coordinates the day-task screen: it loads share info through MyTaskService, loads the task list
 * and reports task completion through DayTaskDataSource. Each result is routed to the DayTaskView
 * by a small adapter or callback object created for that call.
 */
package app.daytask.share;

import android.content.Context;

import app.mytask.share.MyTaskService;
import app.mytask.share.MyTaskServiceImpl;

public class DayTaskPresenter {

	public MyTaskService shareHelper;
	public DayTaskDataSource repository;
	public DayTaskView view;

	public DayTaskPresenter(DayTaskView view) {
		this.view = view;
		repository = new DayTaskRepository();
		shareHelper = new MyTaskServiceImpl();
	}

	public static DayTaskView getView(DayTaskPresenter presenter) {
		return presenter.view;
	}

	public void loadShareInfo(Context context, boolean night, String id) {
		shareHelper.fetchShareInfo(context, night, id, new ShareInfoCallback(this));
	}

	public void loadDayTasks(Context context, boolean night, String gender, String sign, String token) {
		repository.fetchDayTasks(context, night, gender, sign, token, new DayTaskListViewAdapter(this));
	}

	public void completeTask(Context context, boolean night, String s, int position) {
		// The position is kept in the callback so that the success path can name the finished list
		// item.
		repository.completeTask(context, night, s, new DayTaskCompleteCallback(this, position));
	}
}
