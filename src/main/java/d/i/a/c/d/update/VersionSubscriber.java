package d.i.a.c.d.update;

import app.net.BaseSubscriber;

import com.galdedor.android.bean.BaseBean;

import app.mvp.ResultCallback;

public class VersionSubscriber extends BaseSubscriber<BaseBean> {
    public final UpdateRequestImpl requestImpl;
    public final ResultCallback callback;

    public VersionSubscriber(UpdateRequestImpl requestImpl, ResultCallback callback) {
        this.requestImpl = requestImpl;
        this.callback = callback;
    }

    @Override
    public void onError(String msg) {
        callback.onError(msg);
    }

    @Override
    public void onSuccess(String data) {
        callback.onSuccess();
    }
}
