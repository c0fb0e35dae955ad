/*
 * Cancel-button handler for the order dialog: it dismisses the PopupWindow of the popup that
 * EvbeBexDetailActivity.getOrderPopup returns for the dialog's activity.
 */
package app.evbebex;

import android.view.View;

import com.galdedor.android.ui.mvp.evbeBexDetail.EvbeBexDetailActivity;

public class CancelClickListener implements View.OnClickListener {

    public final EvbeBexDialog dialog;

    public CancelClickListener(EvbeBexDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        EvbeBexDetailActivity.getOrderPopup(dialog.activity).getPopupWindow().dismiss();
    }
}
