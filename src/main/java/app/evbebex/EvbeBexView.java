/*
 * View contract for the issue screen: it controls the loading indicator and receives the issue
 * detail, a list of issues and an add-order result.
 */
package app.evbebex;

import com.galdedor.android.bean.AddOrderBean;
import com.galdedor.android.bean.EvbeBexBean;
import com.galdedor.android.bean.EvbeBexDetailBean;

import java.util.List;

import app.mvp.BaseView;

public interface EvbeBexView extends BaseView {

    void showLoading();

    void hideLoading();

    void showIssueDetail(EvbeBexDetailBean bean);

    void showIssueList(List<EvbeBexBean> beans);

    void showAddOrder(AddOrderBean addOrderBean);
}
