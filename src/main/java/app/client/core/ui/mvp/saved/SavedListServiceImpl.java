package app.client.core.ui.mvp.saved;

import android.content.Context;

import app.api.ApiManager;

public class SavedListServiceImpl implements SavedListService {
    /**
     * getFocusList takes placeName first, then userId, then center, which differs from this
     * method's parameter order.
     */
    @Override
    public void fetchSaved(Context context, boolean show, String userId, String placeName, String center, SavedListCallback controller) {
        ApiManager.getInstance().getFocusList(placeName, userId, center).subscribeOn(e.a.m.b_2.b()).observeOn(e.a.a.b.b_2.a()).subscribe(new SavedListSubscriber(this, context, show, controller));
    }
}
