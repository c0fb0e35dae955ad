/*
 * Subscriber for the issue-detail request. On success it converts the response string into an
 * EvbeBexDetailBean with JsonUtils and hands it to the DetailCallback; on failure it forwards the
 * message to showError.
 */
package app.evbebex;

import android.content.Context;

import com.galdedor.android.bean.BaseBean;
import com.galdedor.android.bean.EvbeBexDetailBean;

import app.net.BaseSubscriber;
import app.evbebex.picker.DetailCallback;
import app.util.JsonUtils;

public class IssueDetailCallback extends BaseSubscriber<BaseBean> {

    public final IssueRemoteRepo presenter;
    public final DetailCallback callback;

    public IssueDetailCallback(IssueRemoteRepo presenter, Context context, boolean showDialog,
                               DetailCallback callback) {
        super(context, showDialog);
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onError(String errorMsg) {
        callback.showError(errorMsg);
    }

    @Override
    public void onSuccess(String result) {
        // The bean goes to onDetailLoaded without a null check, so the callback must handle
        // whatever JsonUtils returns.
        EvbeBexDetailBean bean = (EvbeBexDetailBean) JsonUtils.fromJson(result, EvbeBexDetailBean.class);
        callback.onDetailLoaded(bean);
    }
}
