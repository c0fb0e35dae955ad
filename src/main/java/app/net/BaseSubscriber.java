package app.net;

import android.content.Context;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.galdedor.android.bean.BaseBean;

/**
 * A BaseObserver that hands a successful reply's data on as JSON text, and a failure as its
 * message.
 */
public abstract class BaseSubscriber<T> extends BaseObserver<T> {

    public BaseSubscriber() {
        super();
    }

    public BaseSubscriber(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    @Override
    public void onSuccess(BaseBean t) {
        try {
            onSuccess(gson.writeValueAsString(t.getData()));
        } catch (JsonProcessingException e) {
            onError(e.toString());
        }
    }

    @Override
    public void onFailure(String msg) {
        onError(msg);
    }

    /** The reply's data as JSON text. */
    public abstract void onSuccess(String data);

    public abstract void onError(String msg);
}
