/*
 * Bridges DayTaskRepository results to the presenter's DayTaskView. It forwards errors unchanged
 * and the task list to showDayTasks, reading the presenter's view field at each call.
 */
package app.daytask.share;

import com.galdedor.android.bean.DayTaskBean;

import java.util.List;

public class DayTaskListViewAdapter implements DayTaskListView {

	public final DayTaskPresenter dayTaskPresenter;

	public DayTaskListViewAdapter(DayTaskPresenter dayTaskPresenter) {
		this.dayTaskPresenter = dayTaskPresenter;
	}

	@Override
	public void showError(String message) {
		dayTaskPresenter.view.showError(message);
	}

	@Override
	public void showDayTaskList(List<DayTaskBean> data) {
		dayTaskPresenter.view.showDayTasks(data);
	}
}
