/*
 * Abstraction for the token-based request, which reports only success or failure.
 */
package app.user;

import android.content.Context;

import app.mvp.ResultCallback;

public interface UserInfoLoader {

    void load(Context context, boolean hasLoading, String token, ResultCallback callback);
}
