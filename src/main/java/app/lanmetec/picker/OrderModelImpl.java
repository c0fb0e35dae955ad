/*
 * Implements the car request model by turning each call into an ApiManager observable and
 * subscribing a callback object that holds this model, the context, the loading flag and the
 * caller's listener. getCarInfo feeds LanmeTecDetailCallback, addCar LanmeTecSubmitCallback, and
 * updateCar LanmeTecSaveCallback. No state is kept between calls, so several requests can be in
 * flight at once.
 */
package app.lanmetec.picker;

import android.content.Context;

import com.galdedor.android.bean.BaseBean;

import app.api.ApiManager;
import app.mvp.ResultCallback;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Network side of the car request screens. Every request runs on the io scheduler and reports on
 * the Android main thread.
 */
public class OrderModelImpl implements IssuePresenter {

    @Override
    public void loadIssueDetail(Context context, boolean showLoading, String id, LanmeTecDetailView view) {
        // The detail path passes the LanmeTecDetailView itself to its callback, while publish and
        // update pass a plain ResultCallback.
        Observable<BaseBean> observable = ApiManager.getInstance().getCarInfo(id);
        observable.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new LanmeTecDetailCallback(this, context, showLoading, view));
    }

    @Override
    public void issueTenant(Context context, boolean showLoading, String date1, String date2, String time1,
                            String time2, String money, String carnum, String province, String city,
                            String districts, String address, String poititle, String latitude,
                            String longitude, String tips, String picurl, String tName, String tContact,
                            String picSize, ResultCallback callback) {
        // Eighteen strings go to addCar in the order received. All of them are String, so a
        // swapped pair compiles and is sent under the wrong names.
        Observable<BaseBean> observable = ApiManager.getInstance().addCar(date1, date2, time1, time2, money,
                carnum, province, city, districts, address, poititle, latitude, longitude, tips, picurl,
                tName, tContact, picSize);
        observable.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new LanmeTecSubmitCallback(this, context, showLoading, callback));
    }

    @Override
    public void updateLanmeTec(Context context, boolean showLoading, String id, String date1, String date2,
                               String time1, String time2, String money, String carnum, String province,
                               String city, String districts, String address, String poititle,
                               String latitude, String longitude, String tips, String picurl, String tName,
                               String tContact, String picSize, ResultCallback callback) {
        // This sends the same eighteen fields as addCar, preceded by the id.
        Observable<BaseBean> observable = ApiManager.getInstance().updateCar(id, date1, date2, time1, time2,
                money, carnum, province, city, districts, address, poititle, latitude, longitude, tips,
                picurl, tName, tContact, picSize);
        observable.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new LanmeTecSaveCallback(this, context, showLoading, callback));
    }
}
