/*
 * Umeng share callback for the day-task screen that shows a toast meaning "starting" when a share
 * launches.
 */
package app.daytask.share;

import com.galdedor.android.ui.mvp.daytask.DayTaskActivity;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.util.ToastUtil;

public class DayTaskShareListener implements UMShareListener {
	public final DayTaskActivity activity;

	public DayTaskShareListener(DayTaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart(SHARE_MEDIA share_media) {
		// The toast is tied to the held activity, so it appears on the day-task screen.
		ToastUtil.show(activity, "启动中~");
	}

	@Override
	public void onResult(SHARE_MEDIA share_media) {

	}

	@Override
	public void onError(SHARE_MEDIA share_media, Throwable throwable) {

	}

	@Override
	public void onCancel(SHARE_MEDIA share_media) {

	}

}
