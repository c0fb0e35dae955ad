/*
 * Fetches the saved list through ApiManager on the RxJava io scheduler and delivers the result on
 * the Android main thread to a SavedListSubscriber.
 */
package app.client.core.ui.mvp.saved;

import android.content.Context;

import app.api.ApiManager;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class SavedListServiceImpl implements SavedListService {
    @Override
    public void fetchSaved(Context context, boolean show, String userId, String placeName, String center, SavedListCallback controller) {
        // getFocusList receives placeName before userId, the reverse of this method's parameter
        // order.
        ApiManager.getInstance().getFocusList(placeName, userId, center).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SavedListSubscriber(this, context, show, controller));
    }
}
