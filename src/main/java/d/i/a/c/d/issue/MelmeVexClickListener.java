/*
 * Dialog button handler that opens MelmeVexActivity with the value that
 * LanmeTecDetailActivity.getAttestExtra reads from the stored activity.
 */
package d.i.a.c.d.issue;

import android.content.DialogInterface;

import com.galdedor.android.ui.mvp.melmevex.MelmeVexActivity;
import com.galdedor.android.ui.mvp.lanmeTecDetail.LanmeTecDetailActivity;

public class MelmeVexClickListener implements DialogInterface.OnClickListener {

    public final LanmeTecDetailActivity activity;

    public MelmeVexClickListener(LanmeTecDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is not dismissed here, and the button index is ignored.
        MelmeVexActivity.start(activity, LanmeTecDetailActivity.getAttestExtra(activity));
    }
}
