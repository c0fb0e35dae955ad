/*
 * Result callback for loading the charge options: a list, or an error message.
 */
package app.vip.pay;

import app.mvp.ErrorView;

import com.galdedor.android.bean.VipChargeBean;

import java.util.List;

public interface ChargeListCallback extends ErrorView {
    void onChargesLoaded(List<VipChargeBean> chargeBeans);
}
