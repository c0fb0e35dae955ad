package app.lanmetec.picker;

import android.content.Context;

import com.galdedor.android.bean.BaseBean;
import com.galdedor.android.bean.LanmeTecDetailBean;

import app.util.JsonUtils;
import app.net.BaseSubscriber;

/**
 * Loads the issue detail and passes it to the listener. Failures pass only the message on to
 * showError.
 */
public class LanmeTecDetailCallback extends BaseSubscriber<BaseBean> {
    public final IssuePresenter presenter;
    public final LanmeTecDetailView listener;

    public LanmeTecDetailCallback(IssuePresenter presenter, Context mContext, boolean openLoading, LanmeTecDetailView listener) {
        super(mContext, openLoading);

        this.presenter = presenter;
        this.listener = listener;
    }

    // 失败
    @Override
    public void onError(String message) {
        listener.showError(message);
    }

    @Override
    public void onSuccess(String bean) {
        // Parses the success string into a LanmeTecDetailBean before handing it to the view.
        // The raw string is not kept.
        LanmeTecDetailBean lanmeTecDetailBean=(LanmeTecDetailBean) JsonUtils.fromJson(bean,LanmeTecDetailBean.class);
        listener.showDetail(lanmeTecDetailBean);
    }
}
