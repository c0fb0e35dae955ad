/*
 * Sends the attestation requests through ApiManager. Each request is subscribed on an IO thread
 * and observed on the main thread, with an observer that reports to the given callback or
 * listener.
 */
package app.melmevex;

import android.content.Context;

import com.galdedor.android.bean.BaseBean;

import app.api.ApiManager;
import d.i.a.c.d.attest.UploadPicCallback;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class AttestModelImpl implements AttestModel {

    @Override
    public void uploadPic(File file, String type, UploadPicCallback callback) {
        // Unlike the other two methods, no context or dialog flag reaches the observer, and file
        // and type go to uploadFile unchecked.
        Observable<BaseBean> obs = ApiManager.getInstance().uploadFile(file, type);
        obs.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new UploadPicObserver(this, callback));
    }

    @Override
    public void submitAttest(Context context, boolean showDialog, String wxNumber, String qqNumber, String name, String frontPic, String backPic, AttestCallback callback) {
        // Fields are checked in a fixed order: name, wxNumber, qqNumber, frontPic, backPic. Only
        // the first missing one is reported, and null and empty are treated alike. E.g. name "A"
        // with wxNumber "" shows the wxNumber message and never checks qqNumber.
        if (name == null || name.isEmpty()) {
            callback.showError("请填写您的姓名");
            return;
        }
        if (wxNumber == null || wxNumber.isEmpty()) {
            callback.showError("请填写您的微信号");
            return;
        }
        if (qqNumber == null || qqNumber.isEmpty()) {
            callback.showError("请填写您的QQ号");
            return;
        }
        if (frontPic == null || frontPic.isEmpty()) {
            callback.showError("请上传身份证正面");
            return;
        }
        if (backPic == null || backPic.isEmpty()) {
            callback.showError("请上传身份证反面");
            return;
        }
        // Reached only when all five strings are non-empty. Whitespace-only values still pass,
        // since isEmpty checks length only.
        Observable<BaseBean> observable = ApiManager.getInstance().addPlaceAuth(wxNumber, qqNumber, name, frontPic, backPic);
        observable.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new AttestSubmitObserver(this, context, showDialog, callback));
    }

    @Override
    public void loadAttest(Context context, boolean showDialog, AttestLoadListener listener) {
        Observable<BaseBean> observable = ApiManager.getInstance().getPlaceAuth();
        observable.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new AttestLoadObserver(this, context, showDialog, listener));
    }

}
