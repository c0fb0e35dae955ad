/*
 * Presenter for binding an Alipay account. It always uses an AlipayBinder as its source and gives
 * each request a fresh AlipayBindCallback, so results return to the view passed at construction.
 */
package app.profile.alipay;

import android.content.Context;

public class AlipayBindPresenter {
    public AlipayBindSource repository;
    public AlipayBindView view;

    public AlipayBindPresenter(AlipayBindView view) {
        this.view = view;
        this.repository = new AlipayBinder();
    }

    /**
     * Static accessor the callbacks use to reach the view.
     */
    public static AlipayBindView getView(AlipayBindPresenter presenter) {
        return presenter.view;
    }

    public void bindAlipay(Context cxt, boolean showDialog, String account, String name) {
        this.repository.bindAlipay(cxt, showDialog, account, name, new AlipayBindCallback(this));
    }
}
