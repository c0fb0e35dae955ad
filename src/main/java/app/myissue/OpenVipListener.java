/*
 * Dialog button handler that starts VipActivity from the held activity, whichever button index
 * arrives; it does not dismiss the dialog itself.
 */
package app.myissue;

import android.content.DialogInterface;

import com.galdedor.android.ui.mvp.myissue.MyIssueActivity;
import com.galdedor.android.ui.mvp.vip.VipActivity;

public class OpenVipListener implements DialogInterface.OnClickListener {
    public final MyIssueActivity activity;

    public OpenVipListener(MyIssueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        VipActivity.start(this.activity);
    }
}
