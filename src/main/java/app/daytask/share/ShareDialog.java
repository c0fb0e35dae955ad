/*
 * Share popup for the day-task screen that wires six controls to handlers: WeChat, WeChat Moments,
 * QQ, QQ Zone, copy link and cancel. Every handler receives this dialog and reads its activity and
 * shareInfo, both fixed at construction. initViews must fill the layout fields before
 * initListeners attaches the handlers. configurePopup adds the dismiss hook that undoes the window
 * dimming.
 */
package app.daytask.share;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.galdedor.android.R;
import com.galdedor.android.bean.ShareInfoBean;
import com.galdedor.android.ui.mvp.daytask.DayTaskActivity;

import app.popup.BasePopup;

public class ShareDialog extends BasePopup {
	public final DayTaskActivity activity;
	public final ShareInfoBean shareInfo;
	public LinearLayout wechatLayout;
	public LinearLayout friendLayout;
	public LinearLayout qqLayout;
	public LinearLayout zoneLayout;
	public LinearLayout copyLayout;
	public Button cancelButton;

	public ShareDialog(DayTaskActivity activity, Context context, int layoutResId, int width, int height,
					   ShareInfoBean shareInfo) {
		super(context, layoutResId, width, height);
		this.activity = activity;
		this.shareInfo = shareInfo;
	}

	@Override
	public void initListeners() {
		wechatLayout.setOnClickListener(new WeixinShareClick(this));
		friendLayout.setOnClickListener(new WeixinCircleShareClick(this));
		qqLayout.setOnClickListener(new QqShareClick(this));
		zoneLayout.setOnClickListener(new QzoneShareClick(this));
		copyLayout.setOnClickListener(new CopyLinkClick(this));
		// Cancel only dismisses the share popup held by the activity; nothing is shared.
		cancelButton.setOnClickListener(new ShareDialogCancelClick2(this));
	}

	@Override
	public void initViews() {
		View contentView = getContentView();
		// The IDs must exist in the layout passed as layoutResId. A missing ID leaves its field
		// null, and initListeners then throws when it attaches a handler.
		this.wechatLayout = contentView.findViewById(R.id.ll_wx);
		this.friendLayout = contentView.findViewById(R.id.ll_friend);
		this.qqLayout = contentView.findViewById(R.id.ll_qq);
		this.cancelButton = contentView.findViewById(R.id.btn_cancel);
		this.zoneLayout = contentView.findViewById(R.id.ll_zone);
		this.copyLayout = contentView.findViewById(R.id.ll_copy);
	}

	@Override
	public void configurePopup() {
		super.configurePopup();
		getPopupWindow().setOnDismissListener(new ShareDialogDismissListener(this));
	}
}
