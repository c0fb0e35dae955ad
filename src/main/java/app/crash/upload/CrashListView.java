/*
 * Receives a parsed crash list or, through ErrorView, an error message.
 */
package app.crash.upload;

import com.galdedor.android.bean.CrashBean;

import java.util.List;

import app.mvp.ErrorView;

public interface CrashListView extends ErrorView {
	void showCrashList(List<CrashBean> data);
}
