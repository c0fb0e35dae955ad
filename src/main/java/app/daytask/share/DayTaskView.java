/*
 * Screen-side interface for the day-task page: share info, the task list, and notice that the task
 * at a list position was completed.
 */
package app.daytask.share;

import com.galdedor.android.bean.DayTaskBean;
import com.galdedor.android.bean.ShareInfoBean;

import java.util.List;

import app.mvp.BaseView;

public interface DayTaskView extends BaseView {
	void showShareInfo(ShareInfoBean shareInfo);

	void showDayTasks(List<DayTaskBean> data);

	void onTaskCompleted(int position);
}
