/*
 * Postpone button that closes the dialog and sets the activity's downloading flag to true, which
 * makes a running ApkDownloadTask leave its read loop.
 */
package app.update;

import android.content.DialogInterface;

import com.galdedor.android.ui.mvp.above.AboveActivity;

public class UpdateLaterListener
        implements DialogInterface.OnClickListener {

    public final AboveActivity activity;

    public UpdateLaterListener(AboveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AboveActivity.setDownloading(activity, true);
    }
}
