/*
 * Base RxJava observer for network calls that can show a loading dialog while a call runs and
 * reduces each outcome to onSuccess or onFailure. onNext unwraps BaseBean responses: onSuccess
 * fires only for a successful bean with data. Failure codes go to onFailure with the server
 * message, except 8002 and 8003, which send the user to login. onError maps exception types to
 * fixed messages.
 */
package app.net;

import android.content.Context;

import com.google.gson.JsonParseException;
import com.galdedor.android.bean.BaseBean;
import com.galdedor.android.ui.base.BaseApplication;
import com.galdedor.android.ui.mvp.login.LoginActivity;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import app.util.ActivityNavigator;
import app.ui.LoadingDialogManager;

import io.reactivex.observers.DisposableObserver;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class BaseObserver<T> extends DisposableObserver<T> {

    public boolean showLoading = false;
    public LoadingDialogManager loadingDialog;
    public Context context;
    /**
     * Static, so it is shared by every observer, and each constructor call replaces it with a new
     * mapper.
     */
    public static ObjectMapper gson;

    /**
     * Leaves context and loadingDialog null, so no dialog is ever shown or dismissed for this
     * observer.
     */
    public BaseObserver() {
        gson = new ObjectMapper(null, null, null);
        // Lets a single JSON value be read into a collection-typed target as a one-element list.
        gson.enable(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY);
    }

    public BaseObserver(Context context, boolean showLoading) {
        this.showLoading = showLoading;
        gson = new ObjectMapper(null, null, null);
        gson.enable(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY);
        this.context = context;
        this.loadingDialog = LoadingDialogManager.getInstance();
    }

    // shows the loading dialog if enabled
    @Override
    public void onStart() {
        if (showLoading && loadingDialog != null) {
            loadingDialog.show(context);
        }
    }

    @Override
    public void onComplete() {
        if (showLoading && loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Order matters because SocketTimeoutException is an InterruptedIOException: it is caught
        // by the connection branch, so the timeout branch gets only other interrupted I/O.
        if (e instanceof HttpException) {
            onFailure("HTTP错误");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException
                || e instanceof SocketTimeoutException) {
            onFailure("网络连接错误");
        } else if (e instanceof InterruptedIOException) {
            onFailure("网络连接超时");
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            onFailure("数据解析错误");
        } else {
            onFailure(e.toString());
        }
        // RxJava does not call onComplete after onError, so this is the only dismissal on the
        // error path.
        if (showLoading && loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onNext(T t) {
        // Values that are not BaseBean instances reach neither onSuccess nor onFailure.
        if (BaseBean.class.isInstance(t)) {
            BaseBean bean = (BaseBean) t;
            if (bean.isSuccess()) {
                if (bean.getData() == null || "".equals(bean.getData())) {
                    onFailure(bean.getMsg());
                    return;
                }
                onSuccess(bean);
            } else {
                // codes 8002 and 8003 send the user back to the login screen
                if (bean.getCode() == 8002 || bean.getCode() == 8003) {
                    // With code 8002 on any screen but login, the stack is cleared and login
                    // opens. On the login screen, or with no top activity, nothing happens, and
                    // neither callback fires.
                    if (ActivityNavigator.getInstance().getTopActivityClass() != null
                            && !ActivityNavigator.getInstance().getTopActivityClass().equals(LoginActivity.class)) {
                        ActivityNavigator.getInstance().clear();
                        LoginActivity.start(BaseApplication.context);
                    }
                } else {
                    onFailure(bean.getMsg());
                }
            }
        }
    }

    public abstract void onSuccess(BaseBean t);
    public abstract void onFailure(String msg);
}
