package app.myissue;

import com.galdedor.android.bean.LanmeTecBean;

import java.util.List;

import app.mvp.ErrorView;

/**
 * Result of loadTenantIssues; errors come through the inherited showError.
 */
public interface LanmeTecCallback extends ErrorView {

	void onTenantIssues(List<LanmeTecBean> paramList);
}
