/*
 * Maps a ResultCallback onto the owner's callback: errors go to showError and success goes to
 * onIssueSaved.
 */
package app.evbebex.picker;

import app.mvp.ResultCallback;

public class SubmitForwarder implements ResultCallback {

    public final IssueController owner;
    public SubmitForwarder(IssueController owner) {
        this.owner = owner;
    }

    @Override
    public void onError(String string) {
        owner.callback.showError(string);
    }

    @Override
    public void onSuccess() {
        owner.callback.onIssueSaved();
    }
}
