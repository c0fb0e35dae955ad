/*
 * Sends the share-info and task-list requests through ApiManager. Each subscribes on the RxJava io
 * scheduler and observes on the Android main thread, so each subscriber receives its result on the
 * UI thread and can update views directly.
 */
package app.mytask.share;

import android.content.Context;

import app.api.ApiManager;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class MyTaskServiceImpl implements MyTaskService {
    @Override
    public void fetchShareInfo(Context context, boolean show, String shopNum, ShareInfoCallback controller) {
        ApiManager.getInstance().getPlaceShareInfo(shopNum).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ShareInfoSubscriber(this, context, show, controller));
    }

    @Override
    public void fetchTasks(Context context, boolean show, String op, String openid, MyTaskCallback controller) {
        // getMyAdvTasks receives openid first and op second, the reverse of this method's
        // parameter order.
        ApiManager.getInstance().getMyAdvTasks(openid, op).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MyTaskSubscriber(this, context, show, controller));
    }

    @Override
    public void reset(Context context, boolean show, MyTaskMoneyCallback controller) {
    }
}
