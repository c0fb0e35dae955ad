/*
 * Forwards loaded share info and error text to the DayTaskPresenter's view. The fully qualified
 * name in implements is needed because this class shares its simple name with the interface.
 */
package app.daytask.share;

import com.galdedor.android.bean.ShareInfoBean;

public class ShareInfoCallback implements app.mytask.share.ShareInfoCallback {
	public final DayTaskPresenter dayTaskPresenter;

	public ShareInfoCallback(DayTaskPresenter dayTaskPresenter) {
		this.dayTaskPresenter = dayTaskPresenter;
	}

	@Override
	public void onShareInfoLoaded(ShareInfoBean shareInfo) {
		dayTaskPresenter.view.showShareInfo(shareInfo);
	}

	@Override
	public void showError(String s) {
		dayTaskPresenter.view.showError(s);
	}
}
