/*
 * Maps a ResultCallback onto the owner's callback: errors go to showError and success goes to
 * onIssueUpdated.
 */
package app.evbebex.picker;

import app.mvp.ResultCallback;

public class UpdateForwarder implements ResultCallback {

    public final IssueController owner;
    public UpdateForwarder(IssueController owner) {
        this.owner = owner;
    }

    @Override
    public void onError(String string) {
        owner.callback.showError(string);
    }

    @Override
    public void onSuccess() {
        owner.callback.onIssueUpdated();
    }
}
