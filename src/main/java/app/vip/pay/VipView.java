/*
 * View contract for the VIP screen: adds showing the balance and the list of charge options to
 * BaseView.
 */
package app.vip.pay;

import app.mvp.BaseView;

import com.galdedor.android.bean.VipBalanceBean;
import com.galdedor.android.bean.VipChargeBean;

import java.util.List;

public interface VipView extends BaseView {
    void showBalance(VipBalanceBean balanceBean);
    void showCharges(List<VipChargeBean> chargeBeanList);
}
