/*
 * Splash screen. It starts two ConfigPresenter requests, then picks the next screen from flags
 * saved through SpUtils and finishes itself, without waiting for either reply. Results come back
 * through the ConfigView callbacks: showPackage parses the package's config JSON and copies its
 * fields into SpUtils under fixed keys, and showError toasts the message. Routing order is as
 * follows: a first launch goes to the guide, a saved login goes to identity choice or the main
 * screen, and anything else goes to login.
 */
package com.galdedor.android.ui.mvp.start;

import android.os.Bundle;
import android.text.TextUtils;

import com.galdedor.android.R;
import com.galdedor.android.bean.ConfigBean;
import com.galdedor.android.bean.LoginBean;
import com.galdedor.android.bean.PackageBean;
import com.galdedor.android.bean.PackageConfigBean;
import com.galdedor.android.ui.base.BaseActivity;
import com.galdedor.android.ui.base.BaseApplication;
import com.galdedor.android.ui.mvp.chooseidentity.ChooseIdentityActivity;
import com.galdedor.android.ui.mvp.guide.GuideActivity;
import com.galdedor.android.ui.mvp.login.LoginActivity;
import com.galdedor.android.ui.mvp.main.MainActivity;

import app.util.ActivityNavigator;
import app.util.SpUtils;
import app.util.ToastUtil;
import app.ui.config.ConfigPresenter;
import app.ui.config.ConfigView;

import app.util.JsonUtils;

import java.util.List;

/**
 * function:闪屏界面用来获取配置信息
 */
public class StartActivity extends BaseActivity implements ConfigView {

    public ConfigPresenter presenter;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        createPresenter();
        requestConfigs();
        // Routing runs straight after the requests are issued, so the next screen can open before
        // showPackage has stored its values.
        routeToNextScreen();
    }

    private void requestConfigs() {
        presenter.loadConfigs(this,false);
        presenter.loadPackage(this,false);
    }

    /**
     * 创建一个Presenter
     */
    private void createPresenter() {
        presenter = new ConfigPresenter(this);
    }

    private void routeToNextScreen() {
        // Every flag read here defaults to false, so an install with nothing stored takes the
        // guide branch.
        Boolean isNotFirst = (Boolean) SpUtils.get(this, "isNotFirst",false);
        if (!isNotFirst) {
            GuideActivity.start(this);
            ActivityNavigator.getInstance().finishActivity(this, true);
        } else if ((Boolean) SpUtils.get(this, "isLogin", false)) {
            Boolean isNotFirstIn = (Boolean) SpUtils.get(this, "isNotFirstIn", false);
            // If isNotFirstIn is false, a logged-in user is sent to identity choice. If it is
            // true, the user goes straight to the main screen.
            if (!isNotFirstIn) {
                // Restores the saved loginBean only when BaseApplication.loginBean is unset. With nothing
                // saved it stays null.
                if (BaseApplication.loginBean ==null){
                    LoginBean loginBean = SpUtils.getObject(this,"loginBean");
                    if (loginBean!=null){
                        BaseApplication.loginBean =loginBean;
                    }
                }
                //去选择身份
                ChooseIdentityActivity.start(this);
                ActivityNavigator.getInstance().finishActivity(this, true);
            } else {
                // Same restore as in the identity branch, done before MainActivity is started.
                if (BaseApplication.loginBean ==null){
                    LoginBean loginBean = SpUtils.getObject(this,"loginBean");
                    if (loginBean!=null){
                        BaseApplication.loginBean =loginBean;
                    }
                }
                MainActivity.startMainActivity(this);
                ActivityNavigator.getInstance().finishActivity(this, true);
            }
        } else {
            LoginActivity.start(this);
            ActivityNavigator.getInstance().finishActivity(this, true);
        }
    }

    @Override
    public void showConfigs(List<ConfigBean> list) {

        if (list!=null&&list.size()>0){

        }else{

        }

    }

    @Override
    public void showPackage(PackageBean Package) {
        // A null package or an empty config string leaves SpUtils untouched.
        if (Package!=null&&!TextUtils.isEmpty(Package.getConfig())){
            //去转义后解析
            PackageConfigBean packageConfigBean = (PackageConfigBean) JsonUtils.fromJson(Package.getConfig().replaceAll("\\\\",""),PackageConfigBean.class);//此字段为 json 字符串，自己做json解析
            if (packageConfigBean!=null){
                // Each field is stored under a fixed key. Several keys differ from their getter
                // names: recommend_title is stored as commendTitle, vip_text as vip_tip, and
                // task_desc as task_tip. Readers must use the stored key names.
                SpUtils.put(this,"wx_login_appid",packageConfigBean.getWx_login_appid());
                SpUtils.put(this,"url_cash",packageConfigBean.getUrl_cash());
                SpUtils.put(this,"url_help",packageConfigBean.getUrl_help());
                SpUtils.put(this,"url_user",packageConfigBean.getUrl_user());
                SpUtils.put(this,"url_version",packageConfigBean.getUrl_version());
                SpUtils.put(this,"kefu_qq",packageConfigBean.getKefu_qq());
                SpUtils.put(this,"commendTitle",packageConfigBean.getRecommend_title());
                SpUtils.put(this,"refresh_money",packageConfigBean.getRefresh_money());
                SpUtils.put(this,"show_money",packageConfigBean.getShow_money());
                SpUtils.put(this,"vip_tip",packageConfigBean.getVip_text());
                SpUtils.put(this,"task_tip",packageConfigBean.getTask_desc());
                SpUtils.put(this,"offline_tip",packageConfigBean.getOffline_tip());
                SpUtils.put(this,"offline_agree",packageConfigBean.getOffline_agree());
                SpUtils.put(this,"withdraw_tip",packageConfigBean.getWithdraw_tip());
            }
        }
    }


    /**
     * 失败回调方法
     *
     * @param msg
     */
    @Override
    public void showError(String msg) {
        // Used for failures of either request. It only shows a toast; routing has already happened
        // in onCreate.
        ToastUtil.show(this, msg);
    }
}
