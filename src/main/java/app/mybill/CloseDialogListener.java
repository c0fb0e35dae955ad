/*
 * Dialog button listener that dismisses the dialog it was clicked in. The button index is ignored.
 */
package app.mybill;

import android.content.DialogInterface;

import com.galdedor.android.ui.mvp.mybill.MyBillActivity;

public class CloseDialogListener implements DialogInterface.OnClickListener {

  public final MyBillActivity activity;

  public CloseDialogListener(MyBillActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
