/*
 * Subscriber for the balance request that parses the successful response as a single balance
 * object and hands it, or the error message, to the callback.
 */
package app.vip.pay;

import android.content.Context;

import app.net.BaseSubscriber;

import com.galdedor.android.bean.BaseBean;
import com.galdedor.android.bean.VipBalanceBean;
import app.util.JsonUtils;

public class BalanceObserver extends BaseSubscriber<BaseBean> {
    public final VipRepositoryImpl repository;
    public final BalanceCallback callback;

    @Override
    public void onError(String errorMsg) {
        callback.showError(errorMsg);
    }

    @Override
    public void onSuccess(String result) {
        // Unlike the list observers, the response here is parsed as one object, not an array.
        VipBalanceBean bean = (VipBalanceBean) JsonUtils.fromJson(result, VipBalanceBean.class);
        callback.onBalanceLoaded(bean);
    }

    public BalanceObserver(VipRepositoryImpl repository, Context context, boolean isLoading, BalanceCallback callback) {
        super(context, isLoading);
        this.repository = repository;
        this.callback = callback;
    }
}
