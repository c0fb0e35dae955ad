/*
 * Screen contract for issue data: owner issue lists, one issue detail, two kinds of submit success
 * and an add-order result, with errors from BaseView.
 */
package d.i.a.c.d.issue;

import com.galdedor.android.bean.AddOrderBean;
import com.galdedor.android.bean.EvbeBexBean;
import com.galdedor.android.bean.LanmeTecDetailBean;

import app.mvp.BaseView;

import java.util.List;

public interface IssueView extends BaseView {

    void showOwnerIssues(List<EvbeBexBean> issueBeanList);

    void showIssueDetail(LanmeTecDetailBean javaBean);

    void showOwnerSubmitSuccess();

    void showAddOrderResult(AddOrderBean result);

    void showTenantSubmitSuccess();

}
