/*
 * Bottom share menu for one issue's ShareInfoBean, built on BasePopup. initViews finds the wx,
 * friend, qq, zone and copy rows and the cancel button in the content view. initListeners gives
 * each of them a listener that holds this popup and reads its activity and shareInfo.
 * configurePopup attaches the dismiss listener that undims the window. The view fields stay null
 * until initViews runs, so initListeners depends on it running first.
 */
package app.myissue;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.popup.BasePopup;

import com.galdedor.android.R;
import com.galdedor.android.bean.ShareInfoBean;
import com.galdedor.android.ui.mvp.myissue.MyIssueActivity;

public class ShareMenuPopup extends BasePopup {
    public Button cancelButton;
    public final MyIssueActivity activity;
    public LinearLayout copyLayout;
    public LinearLayout qqLayout;
    public LinearLayout qzoneLayout;
    public LinearLayout friendLayout;
    /**
     * Share payload fixed at construction; the copy entry reads only its URL, while each platform
     * entry also uses its title, tips and picture URL.
     */
    public final ShareInfoBean shareInfo;
    public LinearLayout wxLayout;

    public ShareMenuPopup(MyIssueActivity activity, Context context, int width, int height,
                   int animation, ShareInfoBean shareInfo) {
        super(context, width, height, animation);
        this.activity = activity;
        this.shareInfo = shareInfo;
    }

    @Override
    public void initListeners() {
        this.wxLayout.setOnClickListener(new WxShareListener(this));
        // The friend row is wired to the WEIXIN_CIRCLE share, while the wx row shares to WEIXIN.
        this.friendLayout.setOnClickListener(new WxCircleShareListener(this));
        this.qqLayout.setOnClickListener(new QqShareListener(this));
        this.qzoneLayout.setOnClickListener(new QzoneShareListener(this));
        this.copyLayout.setOnClickListener(new CopyLinkListener(this));
        this.cancelButton.setOnClickListener(new ShareCancelListener(this));
    }

    @Override
    public void initViews() {
        View view = getContentView();
        this.wxLayout = view.findViewById(R.id.ll_wx);
        this.friendLayout = view.findViewById(R.id.ll_friend);
        this.qqLayout = view.findViewById(R.id.ll_qq);
        this.cancelButton = view.findViewById(R.id.btn_cancel);
        this.qzoneLayout = view.findViewById(R.id.ll_zone);
        this.copyLayout = view.findViewById(R.id.ll_copy);
    }

    @Override
    public void configurePopup() {
        super.configurePopup();
        getPopupWindow().setOnDismissListener(new ShareMenuDismissListener(this));
    }
}
