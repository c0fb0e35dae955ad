/*
 * Presenter that owns an EnvelopeView and creates its own EnvelopeServiceImpl. Each request gets a
 * fresh adapter that routes the result back to view.
 */
package app.envelope;

import android.content.Context;

public class EnvelopePresenter {
  public EnvelopeView view;
  public EnvelopeService service;

  public EnvelopePresenter(EnvelopeView view) {
    this.view = view;
    this.service = new EnvelopeServiceImpl();
  }

  public void requestEnvelopes(Context context, boolean show, String advId, String userId) {
    service.requestEnvelopes(context, show, advId, userId, new EnvelopeListViewAdapter(this));
  }
}
