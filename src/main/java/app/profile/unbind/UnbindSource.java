package app.profile.unbind;

import android.content.Context;

import app.client.main.ui.profile.ResultCallback;

public interface UnbindSource {
    /**
     * The outcome is reported through callback, not through a return value.
     */
    void unbind(Context cxt, boolean showDialog, String userInfo, ResultCallback callback);
}
