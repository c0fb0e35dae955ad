/*
 * Screen where a newly logged-in user picks owner or tenant, sends the choice through
 * UnbindPresenter, then moves on to the main screen. A tap on either role button sets identity and
 * swaps the two highlighted backgrounds. Whether the presenter reports success or an error, the
 * same follow-up runs: the role is written into the login bean, isNotFirstIn is saved as true so
 * later logins skip this screen, MainActivity opens and this screen closes. The back key is
 * handled with a two-press exit and is not passed to the default handling.
 */
package com.galdedor.android.ui.mvp.chooseidentity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.galdedor.android.R;
import com.galdedor.android.bean.LoginBean;
import com.galdedor.android.ui.base.BaseActivity;
import com.galdedor.android.ui.base.BaseApplication;
import com.galdedor.android.ui.mvp.main.MainActivity;

import app.util.ActivityNavigator;
import app.util.SpUtils;
import app.util.ToastUtil;
import app.profile.unbind.UnbindPresenter;
import app.profile.unbind.UnbindView;

import app.util.JsonUtils;

/**
 * 描述：选择身份
 */
public class ChooseIdentityActivity extends BaseActivity implements View.OnClickListener, UnbindView{

    public Button ownerButton;
    public Button tenantButton;
    public Button sureButton;

    public UnbindPresenter presenter;
    /**
     * -1 means nothing is picked yet. The sure button refuses to submit until owner (2) or tenant
     * (1) is tapped.
     * The role goes to the backend as picked; the bean's idState gets 0 for owner, 1 for tenant.
     */
    public int identity = -1;

    /**
     * Time in milliseconds of the last back press that showed the exit hint; starting at 0 makes
     * the first press always show it.
     */
    public long lastBackPressTime = 0L;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_identity);

        initViews();
        initListeners();
        initPresenter();
    }

    // 初始化视图
    private void initViews() {
        ownerButton = findViewById(R.id.btn_owner);
        tenantButton = findViewById(R.id.btn_tenant);
        sureButton = findViewById(R.id.btn_sure);
    }

    // 初始化事件监听器
    private void initListeners() {
        ownerButton.setOnClickListener(this);
        tenantButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);
    }

    // 初始化逻辑处理类
    private void initPresenter() {
        presenter = new UnbindPresenter(this);
    }

    @Override
    public void showError(String message) {
        // The error is only shown as a toast; the flow then continues exactly as on success, so
        // the user still reaches the main screen.
        ToastUtil.show(this, message);
        LoginBean b = BaseApplication.loginBean;
        if(b != null){
            b.setIdState(identity == 2 ? 0 : 1);
            SpUtils.put(this,"isNotFirstIn",true);
            MainActivity.startMainActivity(ChooseIdentityActivity.this);
            ActivityNavigator.getInstance().finishActivity(this, true);
        }else {
            // When the static bean is null, the copy that BindPhoneActivity saved under loginBean
            // is restored; if that is missing too, no role is recorded but navigation still goes
            // ahead.
            LoginBean loginBean = SpUtils.get(this, "loginBean");
            if (loginBean != null){
                BaseApplication.loginBean = loginBean;
                BaseApplication.loginBean.setIdState(identity == 2 ? 0 : 1);
            }
            SpUtils.put(this,"isNotFirstIn",true);
            MainActivity.startMainActivity(ChooseIdentityActivity.this);
            ActivityNavigator.getInstance().finishActivity(this, true);
        }
    }

    @Override
    public void onUnbindSuccess() {
        LoginBean b = BaseApplication.loginBean;
        if(b != null){
            b.setIdState(identity == 2 ? 0 : 1);
            // Saving this flag is what makes BindPhoneActivity send later logins to MainActivity
            // instead of back here.
            SpUtils.put(this,"isNotFirstIn",true);
            MainActivity.startMainActivity(ChooseIdentityActivity.this);
            ActivityNavigator.getInstance().finishActivity(this, true);
        }else {
            LoginBean loginBean = SpUtils.get(this, "loginBean");
            if (loginBean != null){
                BaseApplication.loginBean = loginBean;
                BaseApplication.loginBean.setIdState(identity == 2 ? 0 : 1);
            }
            SpUtils.put(this,"isNotFirstIn",true);
            MainActivity.startMainActivity(ChooseIdentityActivity.this);
            ActivityNavigator.getInstance().finishActivity(this, true);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.btn_owner:
                identity = 2; //业主是2
                // Each tap sets its own button to the selected drawable and resets the other, so
                // only one role appears chosen at a time.
                ownerButton.setBackgroundResource(R.drawable.choose_identity_owner_pre);
                tenantButton.setBackgroundResource(R.drawable.choose_identity_tenant);
                break;

            case R.id.btn_tenant:
                identity = 1; //租户是1
                tenantButton.setBackgroundResource(R.drawable.choose_identity_tenant_pre);
                ownerButton.setBackgroundResource(R.drawable.choose_identity_owner);
                break;

            case R.id.btn_sure:

                if(identity == -1)
                    ToastUtil.show(this, "请选择您的需求");
                else {
                    // identity is sent in its string form, "2" or "1".
                    presenter.requestUnbind(this, true, String.valueOf(identity));
                }
                break;
        }
    }

    /**
     * 监听手机按下返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            exitOnBackPress();
            return  false; //消费,不作其他处理，直接return
        }
        return super.onKeyDown(keyCode,event);
    }

    public void exitOnBackPress() {
        // Example: a press at time T shows the hint and stores T; a second press before T+2000
        // exits, while one after that only shows the hint again and restarts the window.
        if(System.currentTimeMillis() - lastBackPressTime > 2000L){
            ToastUtil.show(this,"再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();
        }else {
            // System.exit(0) ends the whole process after the navigator's exitApp call.
            ActivityNavigator.getInstance().exitApp();
            System.exit(0);
        }
    }

    /**
     * 跳转到选择身份界面
     *
     * @param context 这里传入页面上下文
     */
    public static void start(Context context)
    {
        JsonUtils.startActivity(context, ChooseIdentityActivity.class);
    }
}
