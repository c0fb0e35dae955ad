/*
 * Declares the task screen's asynchronous requests, each reporting its result or error through the
 * supplied callback.
 */
package app.mytask.share;

import android.content.Context;

public interface MyTaskService {
    void fetchShareInfo(Context context, boolean show, String shopNum, ShareInfoCallback controller);

    void fetchTasks(Context context, boolean show, String op, String openid, MyTaskCallback controller);

    void reset(Context context, boolean show, MyTaskMoneyCallback controller);
}
