/*
 * Contract for an unbind source; the result arrives through the callback.
 */
package app.profile.unbind;

import android.content.Context;

import app.mvp.ResultCallback;

public interface UnbindSource {
    void unbind(Context cxt, boolean showDialog, String userInfo, ResultCallback callback);
}
