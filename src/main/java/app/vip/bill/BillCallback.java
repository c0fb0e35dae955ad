/*
 * Result callback for a bill load: the parsed bills, or an error message.
 */
package app.vip.bill;

import app.mvp.ErrorView;

import com.galdedor.android.bean.VipBillBean;

import java.util.List;

public interface BillCallback extends ErrorView {
    void onBillsLoaded(List<VipBillBean> beanList);
}
