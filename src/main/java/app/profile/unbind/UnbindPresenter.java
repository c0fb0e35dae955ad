/*
 * Presenter for unbinding that always passes userInfo to an UnbindRepository and returns the
 * result to its view through a fresh UnbindCallback.
 */
package app.profile.unbind;

import android.content.Context;

public class UnbindPresenter {
    public UnbindSource repository;
    public UnbindView view;

    public UnbindPresenter(UnbindView view) {
        this.view = view;
        this.repository = new UnbindRepository();
    }

    public static UnbindView getView(UnbindPresenter presenter) {
        return presenter.view;
    }

    public void requestUnbind(Context cxt, boolean showDialog, String userInfo) {
        this.repository.unbind(cxt, showDialog, userInfo, new UnbindCallback(this));
    }
}
