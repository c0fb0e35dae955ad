/*
 * Runs the in-app update flow of the about screen. onCreate builds an UpdatePresenter and then
 * asks for storage write permission. The version reply arrives in showVersion and opens the update
 * dialog only for codes above 110; its upgrade button is handled by UpdateConfirmListener.
 * showDownloadDialog shows a progress dialog and starts ApkDownloadTask on a new thread, and the
 * fields downloadProgress, saveDir, fileName and downloading carry the download's state between
 * the two. installApk opens saveDir/fileName, and on Android 8 and later openInstallSettings comes
 * back through onActivityResult with request 345.
 */
package com.galdedor.android.ui.mvp.above;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.galdedor.android.R;
import com.galdedor.android.bean.VersionBean;
import com.galdedor.android.ui.base.BaseActivity;

import app.update.ApkDownloadTask;
import app.update.DialogDismissListener;
import app.update.PermissionDeniedAction;
import app.update.PermissionGrantedAction;
import app.update.UpdateConfirmListener;
import app.update.UpdateHandler;
import app.update.UpdateLaterListener;
import app.update.UpdatePresenter;
import app.update.UpdateView;
import app.util.ActivityNavigator;
import app.util.JsonUtils;
import app.util.ToastUtil;

import java.io.File;
import com.yanzhenjie.permission.AndPermission;

/**
 * The about screen: checks the version once storage may be written, offers the update, then
 * downloads the APK and installs it. The app.update helpers reach it through the static accessors.
 */
public class AboveActivity extends BaseActivity implements View.OnClickListener, UpdateView {

    public FrameLayout backLayout;
    public UpdatePresenter presenter;
    /**
     * Written and read only through setDownloadProgress and getDownloadProgress.
     */
    public int downloadProgress;
    /**
     * Null until setSaveDir runs; installApk builds the file path from this and fileName.
     */
    public String saveDir;
    /**
     * installApk uses whatever name is set when it is called, so it must match the name the
     * download wrote under saveDir.
     */
    public String fileName = "1.0";
    /**
     * Set by UpdateLaterListener to stop the download; ApkDownloadTask reads until it is true.
     */
    public volatile boolean downloading = false;
    public Dialog progressDialog;
    public ProgressBar progressBar;
    public Handler handler = new UpdateHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_above);
        backLayout = findViewById(R.id.fl_back);
        backLayout.setOnClickListener(this);
        // The presenter must exist before requestStoragePermission runs, because a grant starts
        // the version check.
        presenter = new UpdatePresenter(this);
        requestStoragePermission();
    }

    public static void start(Context context) {
        JsonUtils.startActivity(context, AboveActivity.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_back:
                // Closes through ActivityNavigator, the same object BaseActivity registers each
                // screen with.
                ActivityNavigator.getInstance().finishActivity(this, true);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the install-settings page, started with request code 345 by openInstallSettings,
        // retries the install, and only when it returns RESULT_OK; any other result leaves the
        // package uninstalled.
        if (resultCode == RESULT_OK && requestCode == 345) {
            installApk();
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(this, msg);
    }

    @Override
    public void showVersion(VersionBean version) {
        // A null version shows nothing.
        if (version != null) {
            showUpdateDialog(version);
        }
    }

    /**
     * A granted permission starts the version check (PermissionGrantedAction).
     */
    private void requestStoragePermission() {
        // No version check starts here on denial; PermissionDeniedAction gets that case.
        AndPermission.with(this).runtime().permission("android.permission.WRITE_EXTERNAL_STORAGE").onGranted(new PermissionGrantedAction(this)).onDenied(new PermissionDeniedAction(this)).start();
    }

    /**
     * A hard update (hard == 1) offers no cancel button.
     */
    private void showUpdateDialog(VersionBean version) {
        // Only a code above 110 opens a dialog: 111 shows it, and 110 or less does nothing.
        if (version.getVersioncode() > 110) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // The tips are parsed as HTML, so any markup in them is rendered.
            builder.setMessage(Html.fromHtml(version.getTips()));
            if (version.getHard() != 1) {
                builder.setPositiveButton("取消", new DialogDismissListener(this));
            }
            builder.setNegativeButton("立即升级", new UpdateConfirmListener(this, version));
            // The dialog cannot be cancelled, so back or a tap outside will not close it; for a
            // hard update the upgrade button is the only way out.
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.show();
            // The width is set after show(), on the window of the dialog that is already showing.
            setDialogWidth(dialog);
        }
    }

    public void showDownloadDialog(String downloadUrl) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("下载中");
        // Inflated with a null parent because the dialog supplies its own container.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_progress, null);
        // Replaced each time this runs, so getProgressBar returns the bar of the latest dialog.
        progressBar = view.findViewById(R.id.id_progress);
        builder.setView(view);
        builder.setNegativeButton("取消", new UpdateLaterListener(this));
        progressDialog = builder.create();
        progressDialog.show();
        setDialogWidth(progressDialog);
        // The download runs off the main thread with this activity and the URL; the state fields
        // above are what it shares with the screen.
        new Thread(new ApkDownloadTask(this, downloadUrl)).start();
    }

    /**
     * 95% of the display width, centred.
     */
    private void setDialogWidth(Dialog dialog) {
        Window window = dialog.getWindow();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is truncated to an int: a 1080-pixel-wide display gives 1026.
        params.width = (int) (display.getWidth() * 0.95);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    public void installApk() {
        File apkFile = new File(saveDir, fileName);
        // A missing file makes this return with no message to the user.
        if (!apkFile.exists()) {
            return;
        }
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri apkUri;
        // From API 24 a plain file URI cannot be handed to another app, so a FileProvider content
        // URI with a read grant is used; the authority string must match this app's declared
        // provider. Older versions pass the file URI directly.
        if (Build.VERSION.SDK_INT >= 24) {
            apkUri = FileProvider.getUriForFile(this, "com.galdedor.android.fileprovider", apkFile);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            apkUri = Uri.fromFile(apkFile);
        }
        // The package-archive MIME type routes the intent to the system installer.
        install.setDataAndType(apkUri, "application/vnd.android.package-archive");
        startActivity(install);
    }

    public static UpdatePresenter getPresenter(AboveActivity activity) { return activity.presenter; }
    public static Handler getHandler(AboveActivity activity) { return activity.handler; }
    public static ProgressBar getProgressBar(AboveActivity activity) { return activity.progressBar; }
    public static Dialog getProgressDialog(AboveActivity activity) { return activity.progressDialog; }
    public static int getDownloadProgress(AboveActivity activity) { return activity.downloadProgress; }
    /**
     * Each setter here returns the value it stored, so a caller can set and use it in one
     * expression.
     */
    public static int setDownloadProgress(AboveActivity activity, int progress) { activity.downloadProgress = progress; return progress; }
    public static String getSaveDir(AboveActivity activity) { return activity.saveDir; }
    public static String setSaveDir(AboveActivity activity, String dir) { activity.saveDir = dir; return dir; }
    public static String getFileName(AboveActivity activity) { return activity.fileName; }
    public static String setFileName(AboveActivity activity, String name) { activity.fileName = name; return name; }
    public static boolean isDownloading(AboveActivity activity) { return activity.downloading; }
    /**
     * downloading is volatile, so a value set here on one thread is seen by the download thread
     * that reads it through isDownloading.
     */
    public static boolean setDownloading(AboveActivity activity, boolean downloading) { activity.downloading = downloading; return downloading; }

    /**
     * Whether this app may install packages (Android 8 and later).
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static boolean checkCanInstall(AboveActivity activity, Context context) {
        // A null context answers false, as if installs were not allowed.
        if (context == null) {
            return false;
        }
        return context.getPackageManager().canRequestPackageInstalls();
    }

    /**
     * Opens the system page that allows installs from this app; its result comes back as 345.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void openInstallSettings(AboveActivity activity, Context context) {
        // A null context opens nothing. Otherwise context must be an Activity, because the
        // settings page is started for a result through it and that result reaches the context's
        // onActivityResult.
        if (context == null) {
            return;
        }
        // The URI names this activity's package, so the settings page opens for this app.
        Uri packageUri = Uri.parse("package:" + activity.getPackageName());
        Intent dataIntent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
        ((Activity) context).startActivityForResult(dataIntent, 345);
    }
}
