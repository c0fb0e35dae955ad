package app.evbebex.picker;

import android.content.Context;

import com.galdedor.android.bean.BaseBean;
import com.galdedor.android.bean.EvbeBexDetailBean;

import d.c.a.a.a_2;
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
    public void onFailure(String errorInfo) {
        callback.onError(errorInfo);
    }

    @Override
    public void onResult(String value) {
        // The body is parsed into EvbeBexDetailBean and handed on without a null check.
        EvbeBexDetailBean bean = (EvbeBexDetailBean) a_2.a(value, EvbeBexDetailBean.class);
        callback.onDetailLoaded(bean);
    }
}
