/*
 * Passes detail-load results and errors straight on to the owning IssueController's callback. That
 * callback is read at the time of each call, so both kinds of result go to the same receiver.
 */
package app.evbebex.picker;

import com.galdedor.android.bean.EvbeBexDetailBean;

public class DetailForwarder implements DetailCallback {

    public final IssueController owner;
    public DetailForwarder(IssueController owner) {
        this.owner = owner;
    }

    @Override
    public void onDetailLoaded(EvbeBexDetailBean evbeBexDetailBean) {
        owner.callback.onDetailLoaded(evbeBexDetailBean);
    }

    @Override
    public void showError(String string) {
        owner.callback.showError(string);
    }
}
