package app.pay.order;

import com.galdedor.android.bean.AliBean;
import com.galdedor.android.bean.WXBean;

import app.mvp.BaseView;

/**
 * 支付界面对象
 */

public interface PayView extends BaseView {

    /**
     * 获取微信预支付结果
     */
    void onWxResult(WXBean wxBean);

    /**
     * 获取支付宝预支付结果
     */
    void onAliResult(AliBean aliBean);

    /**
     * 支付成功后回调
     */
    void onPayComplete();

}
