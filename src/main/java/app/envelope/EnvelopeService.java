/*
 * Contract for fetching envelopes asynchronously and reporting the list or an error through the
 * callback.
 */
package app.envelope;

import android.content.Context;

public interface EnvelopeService {
  void requestEnvelopes(Context context, boolean show, String advId, String userId, EnvelopeListCallback callback);
}
