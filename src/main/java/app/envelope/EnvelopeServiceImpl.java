/*
 * Calls ApiManager's getUselessRedList with advId and userId. The work runs on the io scheduler
 * and the result is observed on Android's main thread, so the EnvelopeObserver may update the UI;
 * the method itself returns nothing.
 */
package app.envelope;

import android.content.Context;

import app.api.ApiManager;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class EnvelopeServiceImpl implements EnvelopeService {
  @Override
  public void requestEnvelopes(Context context, boolean show, String advId, String userId, EnvelopeListCallback callback) {
    ApiManager.getInstance()
        .getUselessRedList(advId, userId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new EnvelopeObserver(this, context, show, callback));
  }
}
