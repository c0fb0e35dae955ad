/*
 * Lazy singleton that keeps at most one loading dialog. show replaces any current dialog with a
 * new one, and dismiss closes it and drops the reference.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.galdedor.android.R;

import app.popup.LoadingDialog;

/**
 * The one loading dialog shown while a request runs.
 */
public class LoadingDialogManager {

    private static LoadingDialogManager instance;
    private LoadingDialog dialog;

    /**
     * Only instance creation is synchronized; show and dismiss are not.
     */
    public static synchronized LoadingDialogManager getInstance() {
        if (instance == null) {
            instance = new LoadingDialogManager();
        }
        return instance;
    }

    public void show(Context context) {
        // A finishing Activity gets no dialog, and any earlier dialog stays as it is. A context
        // that is not an Activity skips this check.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // Closing the old dialog first ensures that only one dialog is on screen.
        dismiss();
        dialog = new LoadingDialog(context, R.style.LoadingDialog);
        dialog.setCancelable(false);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The reference is cleared even when the dialog was not showing, so a second dismiss does
        // nothing.
        dialog = null;
    }
}
