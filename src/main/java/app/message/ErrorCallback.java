/*
 * Result callback that LoaderHolder passes to its loader on each load, holding a reference back to
 * that holder.
 */
package app.message;

import app.mvp.ResultCallback;

public class ErrorCallback implements ResultCallback {

    public final LoaderHolder owner;

    public ErrorCallback(LoaderHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(String message) {

    }
}
