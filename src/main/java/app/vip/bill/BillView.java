/*
 * View contract that adds showing a list of bills to BaseView.
 */
package app.vip.bill;

import app.mvp.BaseView;

import com.galdedor.android.bean.VipBillBean;

import java.util.List;

public interface BillView extends BaseView {
    void showBills(List<VipBillBean> beanList);
}
