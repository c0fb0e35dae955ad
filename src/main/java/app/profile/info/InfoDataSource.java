/*
 * Contract for the info source. Both operations report through the callback they are given and
 * return nothing.
 */
package app.profile.info;

import android.content.Context;

import app.mvp.ResultCallback;

public interface InfoDataSource {
    void loadInfo(Context cxt, boolean showDialog, String name, ResultCallback callback);

    void saveInfo(Context cxt, boolean showDialog, String icon, ResultCallback callback);
}
