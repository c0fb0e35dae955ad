/*
 * Receives the parsed day-task list or, through ErrorView, an error message.
 */
package app.daytask.share;

import com.galdedor.android.bean.DayTaskBean;

import java.util.List;

import app.mvp.ErrorView;

public interface DayTaskListView extends ErrorView {
	void showDayTaskList(List<DayTaskBean> data);
}
