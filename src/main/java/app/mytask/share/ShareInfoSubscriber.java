/*
 * Converts a successful share-info response into a ShareInfoBean with JsonUtils and passes it to
 * the callback's onShareInfoLoaded. A failure sends only its message to showError. The context and
 * show flag go to BaseSubscriber.
 */
package app.mytask.share;

import android.content.Context;

import com.galdedor.android.bean.BaseBean;
import com.galdedor.android.bean.ShareInfoBean;

import app.net.BaseSubscriber;
import app.util.JsonUtils;

public class ShareInfoSubscriber extends BaseSubscriber<BaseBean> {
    public final ShareInfoCallback callback;
    public final MyTaskServiceImpl model;

    public ShareInfoSubscriber(MyTaskServiceImpl myTaskServiceImpl, Context context, boolean show, ShareInfoCallback shareInfoCallback) {
        super(context, show);
        this.model = myTaskServiceImpl;
        this.callback = shareInfoCallback;
    }

    @Override
    public void onError(String message) {
        this.callback.showError(message);
    }

    @Override
    public void onSuccess(String t) {
        this.callback.onShareInfoLoaded((ShareInfoBean) JsonUtils.fromJson(t, ShareInfoBean.class));
    }
}
