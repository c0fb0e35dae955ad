/*
 * Relays a submit request's outcome to a ResultCallback: errors pass their text through, and
 * success is reported with no data from the response.
 */
package app.evbebex.picker;

import android.content.Context;

import com.galdedor.android.bean.BaseBean;

import app.net.BaseSubscriber;
import app.mvp.ResultCallback;

/**
 * Subscriber that reports an owner issue request result to a {@link ResultCallback}.
 */
public class IssueSubmitTask extends BaseSubscriber<BaseBean> {

    public final IssuePresenter presenter;
    public final ResultCallback callback;

    /**
     * Only context and isShowProgress reach BaseSubscriber; the owner is held in presenter.
     */
    public IssueSubmitTask(IssuePresenter owner, Context context, boolean isShowProgress, ResultCallback callback) {
        super(context, isShowProgress);
        this.presenter = owner;
        this.callback = callback;
    }

    @Override
    public void onError(String errorInfo) {
        callback.onError(errorInfo);
    }

    @Override
    public void onSuccess(String value) {
        // value is dropped, so callers learn only that the request succeeded.
        callback.onSuccess();
    }
}
