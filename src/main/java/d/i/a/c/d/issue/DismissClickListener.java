/*
 * Dialog button handler that only dismisses its own dialog. The button index is ignored, so any
 * button bound to this handler just closes the dialog.
 */
package d.i.a.c.d.issue;

import android.content.DialogInterface;

import com.galdedor.android.ui.mvp.lanmeTecDetail.LanmeTecDetailActivity;

public class DismissClickListener implements DialogInterface.OnClickListener {

    public final LanmeTecDetailActivity activity;

    public DismissClickListener(LanmeTecDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
