package app.mvp;

/**
 * The result of a request that returns no data: onSuccess, or onError with the failure message.
 */
public interface ResultCallback {

    void onSuccess();

    void onError(String msg);
}
