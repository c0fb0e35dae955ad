/*
 * Network subscriber for the add-order request: a successful response string becomes an
 * AddOrderBean for the AddOrderView, and an error message is passed straight to the view's
 * showError.
 */
package app.evbebex;

import android.content.Context;

import com.galdedor.android.bean.AddOrderBean;
import com.galdedor.android.bean.BaseBean;

import app.net.BaseSubscriber;
import app.util.JsonUtils;

public class AddOrderCallback extends BaseSubscriber<BaseBean> {

    public final IssueRemoteRepo presenter;
    public final AddOrderView callback;

    public AddOrderCallback(IssueRemoteRepo presenter, Context context, boolean showDialog, AddOrderView callback) {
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
        // The bean is passed on without a null check, so the view receives whatever JsonUtils
        // returns for this result.
        AddOrderBean addOrderBean = (AddOrderBean) JsonUtils.fromJson(result, AddOrderBean.class);
        callback.onAddOrderResult(addOrderBean);
    }
}
