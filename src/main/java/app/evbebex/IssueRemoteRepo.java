/*
 * Implements OrderPresenter by turning each call into one ApiManager request. It subscribes an
 * observer built from this repo, the caller's context, the dialog flag and the callback. Every
 * method follows this pattern and returns at once, and the outcome arrives later through the
 * callback.
 */
package app.evbebex;

import android.content.Context;

import com.galdedor.android.bean.BaseBean;

import app.api.ApiManager;
import app.mvp.ResultCallback;
import app.evbebex.picker.DetailCallback;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class IssueRemoteRepo implements OrderPresenter {

    /**
     * Arguments are matched by position only. IssuePresenter.submitIssue's name, mobile, code, id,
     * subIds, areaId and intro arrive here as contactPerson through projectId, and go to addOrder
     * in that order.
     */
    @Override
    public void submitOrderFull(Context context, boolean showDialog, String contactPerson, String contactNumber, String verificationCode, String targetUid, String targetMobile, String targetEmail, String projectId, AddOrderView callback) {
        Observable<BaseBean> observable = ApiManager.getInstance().addOrder(contactPerson, contactNumber, verificationCode, targetUid, targetMobile, targetEmail, projectId);
        // subscribeOn(Schedulers.io()) runs the request off the main thread, and
        // observeOn(mainThread) moves delivery back so callbacks can update views directly. Each
        // method below uses the same pair.
        observable.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new AddOrderCallback(this, context, showDialog, callback));
    }

    @Override
    public void fetchOrderDetail(Context context, boolean showDialog, String orderId, String status, ResultCallback callback) {
        Observable<BaseBean> observable = ApiManager.getInstance().removeFocus(orderId, status);
        observable.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new OrderDoneCallback5(this, context, showDialog, callback));
    }

    @Override
    public void submitOrderWithType(Context context, boolean showDialog, String orderId, String status, ResultCallback callback) {
        Observable<BaseBean> observable = ApiManager.getInstance().addFocus(orderId, status);
        observable.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new OrderDoneCallback4(this, context, showDialog, callback));
    }

    @Override
    public void submitOrderWithPrice(Context context, boolean showDialog, String keyword, String distance, String areaId, IssueListListener callback) {
        // keyword, distance and areaId go to getSurroundingAdv as given; none is checked for null
        // or emptiness first.
        Observable<BaseBean> observable = ApiManager.getInstance().getSurroundingAdv(keyword, distance, areaId);
        observable.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new IssueListCallback(this, context, showDialog, callback));
    }

    @Override
    public void submitOrderBasic(Context context, boolean showDialog, String orderId, DetailCallback callback) {
        Observable<BaseBean> observable = ApiManager.getInstance().getAdvPlaceInfo(orderId);
        observable.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new IssueDetailCallback(this, context, showDialog, callback));
    }
}
