/*
 * Reports the outcome of completing a day task to the presenter's view. It carries the list
 * position so that onTaskCompleted can tell the view which item finished.
 */
package app.daytask.share;

import app.mvp.ResultCallback;

public class DayTaskCompleteCallback implements ResultCallback {
	public final DayTaskPresenter dayTaskPresenter;
	public final int position;

	public DayTaskCompleteCallback(DayTaskPresenter dayTaskPresenter, int position) {
		this.dayTaskPresenter = dayTaskPresenter;
		this.position = position;
	}

	@Override
	public void onError(String message) {
		dayTaskPresenter.view.showError(message);
	}

	@Override
	public void onSuccess() {
		dayTaskPresenter.view.onTaskCompleted(position);
	}
}
