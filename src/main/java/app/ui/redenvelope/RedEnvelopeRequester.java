/*
 * Hides how a page of envelopes, chosen by page and line, is fetched.
 */
package app.ui.redenvelope;

import android.content.Context;

public interface RedEnvelopeRequester {

    void request(Context context, boolean showLoading, String page, String line, RedEnvelopeCallback callback);
}
