/*
 * Contract for a binding source: results arrive through the given callback, not a return value.
 */
package app.profile.alipay;

import android.content.Context;

import app.mvp.ResultCallback;

public interface AlipayBindSource {
    void bindAlipay(Context cxt, boolean showDialog, String account, String name, ResultCallback callback);
}
