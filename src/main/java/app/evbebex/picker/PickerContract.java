package app.evbebex.picker;

import android.content.Context;

/**
 * Loads one place's detail; the result reaches the callback's onDetailLoaded or showError.
 */
public interface PickerContract {

    void loadDetail(Context context, boolean showDialog, String id, DetailCallback callback);
}
