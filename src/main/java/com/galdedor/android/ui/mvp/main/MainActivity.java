/*
 * Runs the app's main screen: four tab fragments in a view pager switched by a radio group, a
 * badge text for counts, and an in-app update flow. onCreate binds views, wires listeners, builds
 * the fragments and the UpdatePresenter, then selects the first tab and asks for version data when
 * a device token exists; the presenter answers through the UpdateView callbacks. The update dialog
 * leads to a progress dialog and an ApkDownloadTask on its own thread, and installApk later opens
 * the file at downloadDir/apkName. The public static accessors let the helper listener, receiver
 * and handler classes, each built with this activity, read and set its fields and call its private
 * methods.
 */
package com.galdedor.android.ui.mvp.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galdedor.android.R;
import com.galdedor.android.bean.LoginBean;
import com.galdedor.android.bean.VersionBean;
import com.galdedor.android.ui.adapter.MainAdapter;
import com.galdedor.android.ui.base.BaseActivity;
import com.galdedor.android.ui.base.BaseApplication;
import com.galdedor.android.ui.customview.MyViewPager;
import com.galdedor.android.ui.mvp.home.HomeFragment;
import com.galdedor.android.ui.mvp.info.InfoFragment;
import com.galdedor.android.ui.mvp.mine.MineFragment;
import com.galdedor.android.ui.mvp.order.OrderFragment;
import com.galdedor.android.ui.mvp.evbebex.EvbeBexActivity;
import com.galdedor.android.ui.mvp.tenantissue.LanmeTecActivity;

import d.i.a.c.d.update.ApkDownloadTask;
import d.i.a.c.d.update.DialogDismissListener;
import d.i.a.c.d.update.DownloadHandler;
import d.i.a.c.d.update.StoragePermissionDenied;
import d.i.a.c.d.update.StoragePermissionGranted;
import d.i.a.c.d.update.TabCheckedListener;
import d.i.a.c.d.update.UpdateCancelListener;
import d.i.a.c.d.update.UpdateConfirmListener;
import d.i.a.c.d.update.UpdateDownloadListener;
import d.i.a.c.d.update.UpdatePresenter;
import d.i.a.c.d.update.UpdateView;
import d.i.a.c.d.update.UserIdReceiver;
import d.i.a.c.d.update.ViewClickListener;
import app.util.ActivityNavigator;
import app.util.SpUtils;
import app.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import com.yanzhenjie.permission.AndPermission;

public class MainActivity extends BaseActivity implements UpdateView{
    public RadioButton homeRadio;
    public RadioButton orderRadio;
    public RadioButton infoRadio;
    public RadioButton mineRadio;
    public FrameLayout issueLayout;
    public MyViewPager viewPager;
    public List<Fragment> fragments;
    public MainAdapter adapter;
    public TextView unReadText;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press always fall outside the 2000 ms window.
     */
    public long lastBackPressTime = 0L;
    public RadioGroup radioGroup;
    /**
     * Created in initVersionChecker; initDefaultTab and onResume call it, so it must exist before
     * either runs.
     */
    public UpdatePresenter versionChecker;
    /**
     * Set only from outside through setDownloadProgress; nothing in this class reads it apart from
     * the static getter.
     */
    public int downloadProgress;
    public String downloadDir;
    /**
     * Volatile so a write made on one thread is seen on another; downloadApk clears it on the main
     * thread just before the download thread starts.
     */
    public volatile boolean installAllowed = false;
    /**
     * Once set through setStoragePermissionDenied, onResume stops calling
     * requestStoragePermission.
     */
    public boolean storagePermissionDenied = false;  // a denied prompt is not shown again on resume
    public Context context;
    public Dialog progressDialog;
    public ProgressBar progressBar;
    /**
     * File name joined to downloadDir in installApk; it stays "1.0" until setApkName replaces it.
     */
    public String apkName = "1.0";
    public int tabIndex = 0;
    public int retryCount = 0;
    /**
     * Built with this activity at construction; registered in onCreate and unregistered in
     * onDestroy.
     */
    public BroadcastReceiver messageReceiver = new UserIdReceiver(this);
    /**
     * Built with this activity; outside code reaches it through getHandler.
     */
    public Handler uiHandler = new DownloadHandler(this);

    // ==================== UpdateView 接口方法 ====================

    @Override
    public void showError(String message) {
        ToastUtil.show(this, message);
    }

    @Override
    public void onProgress(int progress) {
        // Zero hides the badge; any other value is shown as its decimal text, so 3 shows "3".
        if (0 == progress) {
            unReadText.setVisibility(View.GONE);
        } else {
            unReadText.setVisibility(View.VISIBLE);
            unReadText.setText(String.valueOf(progress));
        }
    }

    @Override
    public void onDownloadFinished() {
    }

    @Override
    public void onVersionLoaded(VersionBean version) {
        // A null result shows nothing.
        if (version != null) {
            showUpdateDialog(version);
        }
    }

    // ==================== 生命周期方法 ====================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Saved before the helpers run, because showDownloadDialog and installApk build their
        // dialog and intent from this field.
        context = this;
        // Views are bound first because setListeners and initDefaultTab use them; initFragmentList
        // must run before initFragments adds to the list, and initVersionChecker before
        // initDefaultTab may call requestVersion.
        bindViews();
        setListeners();
        initFragmentList();
        initFragments();
        initVersionChecker();
        initDefaultTab();
        registerMessageReceiver();
    }

    private void registerMessageReceiver() {
        // The receiver only gets broadcasts whose action is "info" or "chat".
        IntentFilter filter = new IntentFilter();
        filter.addAction("info");
        filter.addAction("chat");
        registerReceiver(messageReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The current login bean is stored under the key "loginBean" when it exists; a null bean
        // writes nothing.
        if (BaseApplication.loginBean != null) {
            SpUtils.saveObject(MainActivity.this, "loginBean", BaseApplication.loginBean);
        }
        // Pairs with the single registration in onCreate.
        unregisterReceiver(messageReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The storage prompt is asked again on every resume until it has been marked denied.
        if (!storagePermissionDenied) {
            requestStoragePermission();
        }
        if (BaseApplication.loginBean != null) {
            // Reloads the version name with the user id on every resume, but only when someone is
            // logged in.
            versionChecker.loadVersionName(BaseApplication.loginBean.getUserid());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 345 is the request code used by openInstallSettings, so only an OK result from that
        // settings screen retries the install.
        if (resultCode == RESULT_OK && requestCode == 345) {
            installApk();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning false without calling super skips the default back handling;
            // handleBackPress alone decides whether to exit.
            handleBackPress();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    // ==================== 初始化方法 ====================

    private void initFragments() {
        // The order sets the page index: 0 home, 1 order, 2 info, 3 mine; initDefaultTab's
        // setCurrentItem(0) relies on home being first.
        fragments.add(new HomeFragment());
        fragments.add(new OrderFragment());
        fragments.add(new InfoFragment());
        fragments.add(new MineFragment());
        adapter = new MainAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // A limit of 4 covers every one of the four pages, so all stay created while tabs switch.
        viewPager.setOffscreenPageLimit(4);
    }

    private void bindViews() {
        viewPager = findViewById(R.id.vp_main);
        radioGroup = findViewById(R.id.rg_nav);
        homeRadio = findViewById(R.id.rb_home);
        orderRadio = findViewById(R.id.rb_order);
        infoRadio = findViewById(R.id.rb_info);
        mineRadio = findViewById(R.id.rb_mine);
        issueLayout = findViewById(R.id.fl_issue);
        unReadText = findViewById(R.id.tv_un_read);
    }

    private void setListeners() {
        radioGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
        issueLayout.setOnClickListener(new ViewClickListener(this));
    }

    private void initVersionChecker() {
        versionChecker = new UpdatePresenter(this);
    }

    private void initDefaultTab() {
        homeRadio.setChecked(true);
        viewPager.setCurrentItem(0);
        // Version data is requested only when the device token is neither null nor empty.
        if (!TextUtils.isEmpty(BaseApplication.deviceToken)) {
            versionChecker.requestVersion(BaseApplication.deviceToken);
        }
    }

    private void initFragmentList() {
        fragments = new ArrayList<>();
    }

    // ==================== 权限 ====================

    private void requestStoragePermission() {
        // Runtime request for storage writing; the outcome goes to the granted or denied callback,
        // each built with this activity.
        AndPermission.with(this).runtime().permission("android.permission.WRITE_EXTERNAL_STORAGE").onGranted(new StoragePermissionGranted(this)).onDenied(new StoragePermissionDenied(this)).start();
    }

    // ==================== 返回键处理 ====================

    public void handleBackPress() {
        long currentTime = System.currentTimeMillis();
        // Example: last press 0, press at 10000 gives a gap above 2000, so the toast shows and
        // 10000 is stored; a press at 11500 (gap 1500) exits, while one at 12500 (gap 2500) shows
        // the toast again.
        if ((currentTime - lastBackPressTime) > 2000) {
            ToastUtil.show(MainActivity.this, "再按一次退出程序");
            lastBackPressTime = currentTime;
        } else {
            ActivityNavigator.getInstance().finishAllActivities();
            // Ends the process after every tracked activity has been finished.
            System.exit(0);
        }
    }

    // ==================== 版本更新相关 ====================

    private void showUpdateDialog(VersionBean version) {
        // Nothing is shown when the reported version code is 110 or lower.
        if (version.getVersioncode() > 110) {
            // When hard is 1 the dialog has only the upgrade button and cannot be cancelled, so
            // the user must go through UpdateConfirmListener; otherwise a cancel button is offered
            // beside a download button.
            if (version.getHard() == 1) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // The tips text is rendered as HTML.
                builder.setMessage(Html.fromHtml(version.getTips()));
                builder.setNegativeButton("立即升级", new UpdateConfirmListener(this, version));
                builder.setCancelable(false);
                AlertDialog dialog = builder.create();
                dialog.show();
                // Window attributes are changed after show(); the width becomes 95% of the
                // display, so a 1080 px wide screen gives 1026 px, centred.
                Window window = dialog.getWindow();
                Display display = getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = (int) (display.getWidth() * 0.95);
                params.gravity = Gravity.CENTER;
                window.setAttributes(params);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(Html.fromHtml(version.getTips()));
                builder.setPositiveButton("取消", new DialogDismissListener(this));
                builder.setNegativeButton("立即升级", new UpdateDownloadListener(this, version));
                builder.setCancelable(false);
                AlertDialog dialog = builder.create();
                dialog.show();
                Window window = dialog.getWindow();
                Display display = getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = (int) (display.getWidth() * 0.95);
                params.gravity = Gravity.CENTER;
                window.setAttributes(params);
            }
        }
    }

    private void downloadApk(String downloadUrl) {
        // Cleared before the thread starts so a true value left by an earlier download is not read
        // during the new one.
        installAllowed = false;
        new Thread(new ApkDownloadTask(this, downloadUrl)).start();
    }

    /**
     * The dialog and its progress bar are created before downloadApk runs, so they already exist
     * when getProgressBar and getProgressDialog are used while the download is in progress.
     */
    public void showDownloadDialog(String downloadUrl) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("下载中");
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null);
        progressBar = view.findViewById(R.id.id_progress);
        builder.setView(view);
        builder.setNegativeButton("取消", new UpdateCancelListener(this));
        progressDialog = builder.create();
        progressDialog.show();
        Window window = progressDialog.getWindow();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (display.getWidth() * 0.95);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        downloadApk(downloadUrl);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private boolean checkInstallPermission(Context context) {
        if (context == null) {
            return false;
        } else {
            return context.getPackageManager().canRequestPackageInstalls();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void openInstallSettings(Context context) {
        if (context == null) {
            return;
        }
        // The settings screen is scoped to this app's own package; the context must be an Activity
        // for the cast, and the result returns with code 345.
        Uri packageUri = Uri.parse("package:" + getPackageName());
        Intent dataIntent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
        ((Activity) context).startActivityForResult(dataIntent, 345);
    }

    public void installApk() {
        // With a null downloadDir, java.io.File treats the path as just apkName; when the file is
        // missing the method returns without doing anything.
        File apkFile = new File(downloadDir, apkName);
        if (!apkFile.exists()) {
            return;
        }
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri apkUri;
        if (Build.VERSION.SDK_INT >= 24) {
            // This authority has to match the FileProvider declared for the app, or getUriForFile
            // throws.
            apkUri = FileProvider.getUriForFile(MainActivity.this, "com.galdedor.android.fileprovider", apkFile);
            install.setDataAndType(apkUri, "application/vnd.android.package-archive");
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            apkUri = Uri.fromFile(apkFile);
            install.setDataAndType(apkUri, "application/vnd.android.package-archive");
        }
        install.setDataAndType(apkUri, "application/vnd.android.package-archive");
        context.startActivity(install);
    }

    // ==================== 静态工具方法 ====================

    public static void startMainActivity(Context context) {
        // No flags are added, so the caller's context must be able to start an activity as it
        // stands.
        context.startActivity(new Intent(context, MainActivity.class));
    }

    // ==================== 静态访问方法 ====================

    public static boolean isInstallAllowed(MainActivity activity) { return activity.installAllowed; }
    public static boolean setInstallAllowed(MainActivity activity, boolean allowed) { activity.installAllowed = allowed; return allowed; }
    public static void setStoragePermissionDenied(MainActivity activity, boolean denied) { activity.storagePermissionDenied = denied; }

    public static Handler getHandler(MainActivity activity) { return activity.uiHandler; }

    public static MyViewPager getViewPager(MainActivity activity) { return activity.viewPager; }
    public static RadioButton getHomeRadio(MainActivity activity) { return activity.homeRadio; }
    public static RadioButton getOrderRadio(MainActivity activity) { return activity.orderRadio; }
    public static RadioButton getInfoRadio(MainActivity activity) { return activity.infoRadio; }
    public static RadioButton getMineRadio(MainActivity activity) { return activity.mineRadio; }
    public static UpdatePresenter getVersionChecker(MainActivity activity) { return activity.versionChecker; }
    public static ProgressBar getProgressBar(MainActivity activity) { return activity.progressBar; }
    public static Dialog getProgressDialog(MainActivity activity) { return activity.progressDialog; }
    public static int getDownloadProgress(MainActivity activity) { return activity.downloadProgress; }
    public static int setDownloadProgress(MainActivity activity, int progress) { activity.downloadProgress = progress; return progress; }
    public static String getApkName(MainActivity activity) { return activity.apkName; }
    public static String setApkName(MainActivity activity, String name) { activity.apkName = name; return name; }
    public static String getDownloadDir(MainActivity activity) { return activity.downloadDir; }
    public static String setDownloadDir(MainActivity activity, String dir) { activity.downloadDir = dir; return dir; }
    /**
     * Delegates to a method marked for API 26, so callers must check the SDK level first.
     */
    public static boolean canRequestInstall(MainActivity activity, Context context) { return activity.checkInstallPermission(context); }
    public static void openInstallSettingsFor(MainActivity activity, Context context) { activity.openInstallSettings(context); }
    public static void triggerIssuePage(MainActivity activity) { activity.openIssuePage(); }

    private void openIssuePage() {
        LoginBean loginBean = BaseApplication.loginBean;
        if (loginBean == null) return;
        // An idState of 0 opens EvbeBexActivity and any other value LanmeTecActivity; with no
        // login bean nothing opens.
        if (loginBean.getIdState() == 0) {
            startActivity(new Intent(this, EvbeBexActivity.class));
        } else {
            startActivity(new Intent(this, LanmeTecActivity.class));
        }
        // The custom enter and exit animations apply to whichever activity was just started.
        overridePendingTransition(R.anim.issue_activity_in, R.anim.issue_activity_slience);
    }
}
