/*
 * Tip popup for the task screen, built on BasePopup. It finds a text view and a close icon, fills
 * the text from a stored HTML string and wires the icon to dismiss. configurePopup adds a listener
 * that restores the activity window on dismiss.
 */
package app.mytask.share;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdedor.android.R;
import com.galdedor.android.ui.mvp.mytask.MyTaskActivity;

import app.popup.BasePopup;
import app.util.SpUtils;

public class TaskTipDialog extends BasePopup {
    public final MyTaskActivity activity;
    public ImageView closeButton;
    public TextView contentView2;

    public TaskTipDialog(MyTaskActivity myTaskActivity, Context context, int layoutResID, int width, int height) {
        super(context, layoutResID, width, height);
        this.activity = myTaskActivity;
    }

    @Override
    public void initListeners() {
        // The tip is read from SpUtils under "task_tip" with an empty default, so with nothing
        // stored the view shows no text. initViews must run first, because both fields are null
        // until it does.
        this.contentView2.setText(Html.fromHtml((String) SpUtils.get(this.activity, "task_tip", "")));
        this.closeButton.setOnClickListener(new TaskTipCloseListener(this));
    }

    @Override
    public void initViews() {
        View contentView = getContentView();
        this.contentView2 = contentView.findViewById(R.id.tv_content);
        this.closeButton = contentView.findViewById(R.id.iv_cancel);
    }

    @Override
    public void configurePopup() {
        super.configurePopup();
        getPopupWindow().setOnDismissListener(new TaskTipDismissListener(this));
    }
}
