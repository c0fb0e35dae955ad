/*
 * Loads one page of usable envelopes for a view. It passes page and line to the requester with a
 * callback that routes the result back to that view.
 */
package app.ui.redenvelope;

import android.content.Context;

public class RedEnvelopePresenter {

    private RedEnvelopeView view;
    private RedEnvelopeRequester requester;

    public RedEnvelopePresenter(RedEnvelopeView view) {
        this.view = view;
        requester = new RedEnvelopeRequesterImpl();
    }

    public RedEnvelopeView getView() {
        return view;
    }

    /**
     * page and line are passed on unchanged as strings to getUsefulRedList.
     */
    public void loadEnvelopes(Context context, boolean showLoading, String page, String line) {
        requester.request(context, showLoading, page, line, new RedEnvelopePresenterCallback(this));
    }
}
