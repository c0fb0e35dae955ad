/*
 * Popup on the day-task screen that shows a saved tip text as HTML and closes through its cancel
 * icon. Its overrides find the views, fill them and attach a dismiss hook that restores the window
 * brightness.
 */
package app.daytask.share;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdedor.android.R;
import com.galdedor.android.ui.mvp.daytask.DayTaskActivity;

import app.popup.BasePopup;
import app.util.SpUtils;

public class DayTaskTipDialog extends BasePopup {

	public final DayTaskActivity activity;
	public TextView contentText;
	public ImageView cancelIcon;

	public DayTaskTipDialog(DayTaskActivity activity, Context context, int layoutResId, int width, int height) {
		super(context, layoutResId, width, height);
		this.activity = activity;
	}

	@Override
	public void initListeners() {
		// The tip is read from SpUtils under the key task_tip and defaults to empty text. This
		// step needs initViews to have run first so that contentText is set.
		String tipMsg = (String) SpUtils.get(activity, "task_tip", "");
		contentText.setText(Html.fromHtml(tipMsg));
		cancelIcon.setOnClickListener(new ShareDialogCancelClick(this));
	}

	@Override
	public void initViews() {
		View contentView = getContentView();
		this.contentText = contentView.findViewById(R.id.tv_content);
		this.cancelIcon = contentView.findViewById(R.id.iv_cancel);
	}

	@Override
	public void configurePopup() {
		super.configurePopup();
		getPopupWindow().setOnDismissListener(new DayTaskDialogDismissListener(this));
	}
}
