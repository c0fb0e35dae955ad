/*
 * Dialog button listener that copies the string stored in shared preferences under kefu_qq to the
 * clipboard.
 */
package app.mybill;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.galdedor.android.ui.mvp.mybill.MyBillActivity;

import app.util.ClipboardUtils;
import app.util.SpUtils;

public class ServiceDialogListener implements DialogInterface.OnClickListener {

  public final MyBillActivity activity;

  public ServiceDialogListener(MyBillActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    String kefu_qq = (String) SpUtils.get(activity, "kefu_qq", "");
    // A null or empty stored value skips the copy, so the clipboard keeps its old content. This
    // listener does not dismiss the dialog.
    if (!TextUtils.isEmpty(kefu_qq)) {
      ClipboardUtils.copy(activity, kefu_qq);
    }
  }
}
