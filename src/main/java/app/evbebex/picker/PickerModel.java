/*
 * Implements the place model by turning each call into an ApiManager observable and subscribing a
 * task that holds this model, the context, the loading flag and the callback. getPlaceInfo feeds
 * an IssueDetailTask, addPlace an IssueSubmitTask, and updatePlace an IssueSaveTask. The model
 * keeps no fields, so calls are independent of each other. Each method returns as soon as it has
 * subscribed, and the result arrives later through the task.
 */
package app.evbebex.picker;

import android.content.Context;

import com.galdedor.android.bean.BaseBean;

import app.api.ApiManager;
import app.mvp.ResultCallback;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Network side of the place publish screen. Every request runs on the io scheduler and reports on
 * the Android main thread.
 */
public class PickerModel implements IssuePresenter {

    @Override
    public void loadDetail(Context context, boolean showDialog, String id, DetailCallback callback) {
        // The id goes to the API as given, with no check for null or empty.
        Observable<BaseBean> observable = ApiManager.getInstance().getPlaceInfo(id);
        // observeOn must come after subscribeOn here so that the task's callbacks, which may touch
        // views and dialogs, run on the main thread.
        observable.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new IssueDetailTask(this, context, showDialog, callback));
    }

    @Override
    public void publishIssue(Context context, boolean showDialog, String date1, String date2, String time1,
                             String time2, String money, String nego, String minmoney, String placenum,
                             String province, String city, String districts, String address, String poititle,
                             String latitude, String longitude, String tips, String picurl, String tName,
                             String tContact, String picSize, ResultCallback callback) {
        // The twenty strings pass through in the order they are received. All of them are String,
        // so swapping two arguments still compiles and sends a value under the wrong field.
        Observable<BaseBean> observable = ApiManager.getInstance().addPlace(date1, date2, time1, time2,
                money, nego, minmoney, placenum, province, city, districts, address, poititle, latitude,
                longitude, tips, picurl, tName, tContact, picSize);
        observable.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new IssueSubmitTask(this, context, showDialog, callback));
    }

    @Override
    public void updateIssue(Context context, boolean showDialog, String id, String date1, String date2,
                            String time1, String time2, String money, String nego, String minmoney,
                            String placenum, String province, String city, String districts, String address,
                            String poititle, String latitude, String longitude, String tips, String picurl,
                            String tName, String tContact, String picSize, ResultCallback callback) {
        // The id goes first, ahead of the same twenty fields that publishIssue sends.
        Observable<BaseBean> observable = ApiManager.getInstance().updatePlace(id, date1, date2, time1,
                time2, money, nego, minmoney, placenum, province, city, districts, address, poititle,
                latitude, longitude, tips, picurl, tName, tContact, picSize);
        // A separate task class gets the update result, so an update can finish differently from a
        // publish.
        observable.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new IssueSaveTask(this, context, showDialog, callback));
    }
}
