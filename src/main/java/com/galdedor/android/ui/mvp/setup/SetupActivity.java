/*
 * Settings screen. On creation it binds its views, routes each row's click to this activity's
 * onClick, and fills in the cache-size and password labels. Clicks do one of three things: open
 * the password, phone or about screens; close this screen; or raise a logout or clear-cache
 * confirmation dialog. The dialog buttons are handled by separate listener classes that receive
 * this activity. The clear-cache label is exposed through a static getter.
 */
package com.galdedor.android.ui.mvp.setup;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galdedor.android.R;
import com.galdedor.android.ui.base.BaseActivity;
import com.galdedor.android.ui.base.BaseApplication;
import com.galdedor.android.ui.mvp.above.AboveActivity;
import com.galdedor.android.ui.mvp.myphone.MyPhoneActivity;
import com.galdedor.android.ui.mvp.mypwd.MyPwdActivity;

import app.util.ActivityNavigator;
import app.util.CacheUtil;
import app.ui.setup.ClearCacheConfirmListener;
import app.ui.setup.LogoutCancelListener;
import app.ui.setup.LogoutConfirmListener;
import app.ui.setup.SetupCancelListener;

import app.util.JsonUtils;

public class SetupActivity extends BaseActivity implements View.OnClickListener  {

    public FrameLayout backLayout;
    public Button exitButton;
    public FrameLayout pwdLayout;
    public TextView pwdText;
    public FrameLayout clearLayout;
    public TextView clearText;
    public FrameLayout aboveLayout;
    public FrameLayout phoneLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup);
        // Order matters here. setClickListeners and refreshLabels use the fields that findViews
        // assigns, so calling them first would dereference null views.
        findViews();
        setClickListeners();
        refreshLabels();
    }

    public static void start(Context context){
        JsonUtils.startActivity(context, SetupActivity.class);
    }

    /**
     * 刷新他的值
     */
    private void refreshLabels() {
        try {
            // The size string comes from CacheUtil. Any exception is printed, and the label keeps
            // whatever text the layout gave it.
            clearText.setText((CacheUtil.getInstance().getTotalCacheSize(this)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // BaseApplication.loginBean is read without a null check, so a login must be set before
        // this screen opens. If a password is already set, the label reads '修改密码' (change);
        // otherwise it reads '设置密码' (set).
        if (BaseApplication.loginBean.isLoginPwd()){
            pwdText.setText("修改密码");
        }else{
            pwdText.setText("设置密码");
        }
    }


    /**
     * 设置点击
     */
    private  void setClickListeners() {
        backLayout.setOnClickListener(this);
        exitButton.setOnClickListener(this);
        aboveLayout.setOnClickListener(this);
        clearLayout.setOnClickListener(this);
        phoneLayout.setOnClickListener(this);
        pwdLayout.setOnClickListener(this);

    }

    /**
     * 绑定他的的值
     */
     private void findViews() {
        backLayout = findViewById(R.id.fl_back);
        aboveLayout = findViewById(R.id.fl_above);
        pwdLayout = findViewById(R.id.fl_pwd);
        pwdText = findViewById(R.id.tv_pwd);
        phoneLayout = findViewById(R.id.fl_phone);
        clearLayout = findViewById(R.id.fl_clear);
        clearText = findViewById(R.id.tv_clear);
        exitButton = findViewById(R.id.btn_exit);
    }

    @Override
    public void onClick(View v){
        // Dispatches on the clicked view's id. Each case matches a view registered in
        // setClickListeners, and any other id falls to default with no action.
        switch (v.getId()){
            case R.id.fl_back://返回
                ActivityNavigator.getInstance().finishActivity(this,true);
                break;
            case R.id.btn_exit://退出登陆
                showExitDialog();
                break;
            case R.id.fl_pwd://密码
                MyPwdActivity.start(this);
                break;
            case R.id.fl_phone://手机
                MyPhoneActivity.start(this);
                break;
            case R.id.fl_clear://清理缓存
                showClearCacheDialog();
                break;
            case R.id.fl_above://关于我们

                AboveActivity.start(this);

                break;


             default:
                 break;

        }
    }

    /**
     * 退出
     */
    private void showExitDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定退出？");
        // The positive slot carries the '取消' label with SetupCancelListener. The negative slot
        // carries the '确定' label with LogoutConfirmListener, so the confirming action sits on the
        // negative button.
        builder.setPositiveButton("取消", new SetupCancelListener(this));
        builder.setNegativeButton("确定", new LogoutConfirmListener(this));
        final AlertDialog alertDialog=builder.create();
        alertDialog.show();
        // The window is resized only after show(). Its width is 95% of the default display width;
        // for example, a 1080-pixel display gives (int)(1080*0.95) = 1026, centred.
        Window dialogWindow = alertDialog.getWindow();
        Display d = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow
                .getAttributes();
        p.width = (int) (d.getWidth() * 0.95);
        p.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(p);
    }


    /**
     * 清理缓存
     */
    private void showClearCacheDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("清理缓存");
        builder.setPositiveButton("取消", new LogoutCancelListener(this));
        builder.setNegativeButton("确定", new ClearCacheConfirmListener(this));
        // Shown with the builder's default sizing. Unlike the logout dialog, no width is changed.
        builder.show();
    }

    /**
     * Static accessor that lets code holding only a SetupActivity reference read or rewrite the
     * cache-size label.
     */
    public static TextView getClearText(SetupActivity activity){
        return  activity.clearText;
    }

}
