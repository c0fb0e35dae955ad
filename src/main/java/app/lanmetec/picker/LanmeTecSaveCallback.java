/*
 * Subscriber for the save request that passes its outcome on to a ResultCallback: an error message
 * goes to onError, and success calls onSuccess with no data.
 */
package app.lanmetec.picker;

import android.content.Context;

import com.galdedor.android.bean.BaseBean;

import app.net.BaseSubscriber;
import app.mvp.ResultCallback;

public class LanmeTecSaveCallback extends BaseSubscriber<BaseBean> {
    public final IssuePresenter presenter;
    public final ResultCallback listener;

    public LanmeTecSaveCallback(IssuePresenter presenter, Context mContext, boolean openLoading, ResultCallback listener) {
        super(mContext, openLoading);
        this.presenter = presenter;
        this.listener = listener;
    }

    // 失败
    @Override
    public void onError(String message) {
        listener.onError(message);
    }

    @Override
    public void onSuccess(String bean) {
        // The response string is dropped; only the fact of success is passed on.
        listener.onSuccess();
    }
}
