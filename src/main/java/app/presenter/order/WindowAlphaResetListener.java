/*
 * Dismiss handler that returns the host activity's window to full opacity and clears its
 * dim-behind flag when the order popup closes.
 */
package app.presenter.order;

import android.view.WindowManager;
import android.widget.PopupWindow;

public class WindowAlphaResetListener implements PopupWindow.OnDismissListener {
    public final OrderActionPopup dialog;

    public WindowAlphaResetListener(OrderActionPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = dialog.fragment.getActivity().getWindow().getAttributes();
        lp.alpha = 1.0f;
        dialog.fragment.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Changing the fetched attributes alone does not apply them; setAttributes pushes the new
        // alpha to the window.
        dialog.fragment.getActivity().getWindow().setAttributes(lp);
    }
}
