/*
 * On click, closes the task tip popup found via MyTaskActivity.getTipPopup for the dialog's
 * activity. Dismissing its PopupWindow also fires the window's dismiss listener.
 */
package app.mytask.share;

import android.view.View;

import com.galdedor.android.ui.mvp.mytask.MyTaskActivity;

public class TaskTipCloseListener implements View.OnClickListener {
    public final TaskTipDialog dialog;

    public TaskTipCloseListener(TaskTipDialog taskTipDialog) {
        this.dialog = taskTipDialog;
    }

    @Override
    public void onClick(View v) {
        MyTaskActivity.getTipPopup(this.dialog.activity).getPopupWindow().dismiss();
    }
}
