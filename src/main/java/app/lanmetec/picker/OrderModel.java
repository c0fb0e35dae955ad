package app.lanmetec.picker;

import android.content.Context;

/**
 * Loads one car request's detail; the result reaches the view's showDetail or showError.
 */
public interface OrderModel {

    void loadIssueDetail(Context context, boolean showLoading, String id, LanmeTecDetailView view);
}
