package app.myissue;

import com.galdedor.android.bean.EvbeBexBean;

import java.util.List;

import app.mvp.ErrorView;

/**
 * Result of loadOwnerIssues; errors come through the inherited showError.
 */
public interface EvbeBexCallback extends ErrorView {

	void onOwnerIssues(List<EvbeBexBean> paramList);
}
