package app.evbebex.picker;

import android.content.Context;

import com.galdedor.android.bean.BaseBean;
import com.galdedor.android.bean.EvbeBexDetailBean;

import app.util.JsonUtils;
import app.net.BaseSubscriber;

/**
 * Subscriber that parses the owner issue detail and passes it to a {@link DetailCallback}.
 */
public class IssueDetailTask extends BaseSubscriber<BaseBean> {

    public final IssuePresenter presenter;
    public final DetailCallback callback;

    public IssueDetailTask(IssuePresenter owner, Context context, boolean isShowProgress, DetailCallback callback) {
        super(context, isShowProgress);
        this.presenter = owner;
        this.callback = callback;
    }

    @Override
    public void onError(String errorInfo) {
        callback.showError(errorInfo);
    }

    @Override
    public void onSuccess(String value) {
        // The body is parsed into EvbeBexDetailBean and handed on without a null check.
        EvbeBexDetailBean bean = (EvbeBexDetailBean) JsonUtils.fromJson(value, EvbeBexDetailBean.class);
        callback.onDetailLoaded(bean);
    }
}
