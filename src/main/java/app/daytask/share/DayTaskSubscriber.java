/*
 * Subscriber for the task-completion request. It ignores the response body and only signals
 * success, or passes the error message, to its ResultCallback.
 */
package app.daytask.share;

import android.content.Context;

import com.galdedor.android.bean.BaseBean;

import app.mvp.ResultCallback;
import app.net.BaseSubscriber;

public class DayTaskSubscriber extends BaseSubscriber<BaseBean> {
	public final DayTaskRepository repository;
	public final ResultCallback callback;

	public DayTaskSubscriber(DayTaskRepository repository, Context context, boolean night, ResultCallback callback) {
		super(context, night);
		this.repository = repository;
		this.callback = callback;
	}

	@Override
	public void onError(String message) {
		callback.onError(message);
	}

	@Override
	public void onSuccess(String bodyStr) {
		// Any successful response counts, whatever its body contains.
		callback.onSuccess();
	}
}
