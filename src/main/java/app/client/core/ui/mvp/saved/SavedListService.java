/*
 * Declares the single asynchronous saved-list fetch, which reports through the given
 * SavedListCallback.
 */
package app.client.core.ui.mvp.saved;

import android.content.Context;

public interface SavedListService {
    void fetchSaved(Context context, boolean show, String userId, String placeName, String dateStr, SavedListCallback controller);
}
