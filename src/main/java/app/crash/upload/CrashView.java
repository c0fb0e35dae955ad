/*
 * Screen-side interface that displays the loaded crash list.
 */
package app.crash.upload;

import com.galdedor.android.bean.CrashBean;

import java.util.List;

import app.mvp.BaseView;

public interface CrashView extends BaseView {
	void showCrashes(List<CrashBean> data);
}
