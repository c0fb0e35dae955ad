/*
 * View side of the issue screens. List results arrive as bean lists, while single actions arrive
 * as the int the presenter captured before the request, such as a list position. Errors come
 * through BaseView's showError.
 */
package app.myissue;

import com.galdedor.android.bean.EvbeBexBean;
import com.galdedor.android.bean.ShareInfoBean;
import com.galdedor.android.bean.LanmeTecBean;

import java.util.List;

import app.mvp.BaseView;

public interface IssueView extends BaseView {

	void showPosition(int position);

	void showRange(int issueId, int issueType);

	void showShareInfo(ShareInfoBean shareInfo);

	void showOwnerIssues(List<EvbeBexBean> issues);

	void showTypeLoaded(int type);

	void showStatusLoaded(int status);

	void showCountLoaded(int count);

	void showTenantIssues(List<LanmeTecBean> issues);

	void showMarked(int position);

	void showDeleted(int position);

	void showRefreshed();
}
