/*
 * Share popup for the task screen, built on BasePopup. It holds the activity and the
 * ShareInfoBean, finds six clickable views in its layout and gives each a listener that reads
 * those two fields back. Four listeners share through a UMeng platform, one copies the link and
 * one only closes. Every one of the six dismisses the popup, and configurePopup adds a dismiss
 * listener that restores the activity window.
 */
package app.mytask.share;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.galdedor.android.R;
import com.galdedor.android.bean.ShareInfoBean;
import com.galdedor.android.ui.mvp.mytask.MyTaskActivity;

import app.popup.BasePopup;

public class ShareDialog extends BasePopup {
    public final MyTaskActivity activity;
    public Button cancelButton;
    public LinearLayout copyLayout;
    public LinearLayout friendLayout;
    public LinearLayout qqLayout;
    public final ShareInfoBean shareInfo;
    public LinearLayout wxLayout;
    public LinearLayout zoneLayout;

    public ShareDialog(MyTaskActivity myTaskActivity, Context context, int layoutResID, int width, int height, ShareInfoBean shareInfoBean) {
        super(context, layoutResID, width, height);
        this.activity = myTaskActivity;
        this.shareInfo = shareInfoBean;
    }

    @Override
    public void initListeners() {
        // Uses the fields assigned in initViews, so initViews must run first or these calls hit
        // null references.
        this.wxLayout.setOnClickListener(new WeChatShareListener(this));
        this.friendLayout.setOnClickListener(new WeChatCircleShareListener(this));
        this.qqLayout.setOnClickListener(new QqShareListener(this));
        this.zoneLayout.setOnClickListener(new QZoneShareListener(this));
        this.copyLayout.setOnClickListener(new CopyLinkListener(this));
        this.cancelButton.setOnClickListener(new CloseShareListener(this));
    }

    @Override
    public void initViews() {
        View contentView = getContentView();
        this.wxLayout = contentView.findViewById(R.id.ll_wx);
        this.friendLayout = contentView.findViewById(R.id.ll_friend);
        this.qqLayout = contentView.findViewById(R.id.ll_qq);
        this.cancelButton = contentView.findViewById(R.id.btn_cancel);
        this.zoneLayout = contentView.findViewById(R.id.ll_zone);
        this.copyLayout = contentView.findViewById(R.id.ll_copy);
    }

    @Override
    public void configurePopup() {
        super.configurePopup();
        // The dismiss hook is set after the base configuration, on the PopupWindow that
        // getPopupWindow returns. It runs for each dismissal, whichever listener closed the popup.
        getPopupWindow().setOnDismissListener(new ShareDismissListener(this));
    }
}
