/*
 * Edits the user's avatar and nickname, starting from the values passed in the launch intent.
 * Tapping the avatar requests camera and storage permissions, and the result goes to
 * PermissionConsumer; startImagePicker opens a picker that allows one image. The picked image is
 * resolved to a file path, compressed and handed to FileUploadCallback, and onPicUploaded then
 * shows the returned URL and keeps it as currentPicUrl. The update button sends two presenter
 * requests, and the two done flags let the screen close only after both onInfoLoaded and
 * onInfoSaved have run, in either order.
 */
package com.galdedor.android.ui.mvp.baseinfo;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.galdedor.android.R;
import com.galdedor.android.bean.UploadPicBean;
import com.galdedor.android.ui.base.BaseActivity;
import com.galdedor.android.ui.base.BaseApplication;

import app.profile.info.BaseInfoPresenter;
import app.profile.info.BaseInfoView;
import app.profile.info.FileUploadCallback;
import app.profile.info.GifFilter;
import app.profile.info.PermissionConsumer;
import app.popup.PickerImageLoader;
import app.util.ActivityNavigator;
import app.util.ToastUtil;

import app.util.JsonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.RequestBuilder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import top.zibin.luban.Luban;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BaseInfoActivity extends BaseActivity implements View.OnClickListener, BaseInfoView {

    public FrameLayout flBack;
    public FrameLayout headLayout;
    public EditText nicknameInput;
    public ImageView headImage;
    public Button updateButton;
    public RxPermissions rxPermissions;
    public String nickname;
    public String picUrl;
    public List<Uri> selectedUris;
    public BaseInfoPresenter presenter;
    /**
     * onActivityResult matches this code to tell the picker's result apart from others.
     */
    public final int requestCode = 4234;
    /**
     * The avatar URL to submit. It starts equal to picUrl and changes after each upload, so
     * comparing the two shows whether the avatar changed.
     */
    public String currentPicUrl;
    /**
     * onInfoLoaded sets avatarDone and onInfoSaved sets nicknameDone; whichever callback runs
     * second finds the other one's flag set and closes the screen.
     */
    public boolean avatarDone = false;
    public boolean nicknameDone = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_info);
        findViews();
        bindListeners();
        initRxPermissions();
        initUris();
        initPresenter();
        loadUserInfo();
    }

    private void loadUserInfo() {
        // Either extra may be absent. An empty nickname puts a fixed prefix plus the logged-in
        // user id into the field, while the nickname field of the class stays empty.
        nickname = getIntent().getStringExtra("nickname");
        picUrl = getIntent().getStringExtra("picUrl");

        // The avatar is circle-cropped, and the default head drawable shows until the image loads.
        RequestOptions imageOptions = RequestOptions.circleCropTransform();
        ((RequestBuilder) Glide.with(BaseInfoActivity.this).applyDefaultRequestOptions(imageOptions)
                .load(picUrl).placeholder(R.drawable.mine_icon_head)).into(headImage);
        nicknameInput.setText(TextUtils.isEmpty(nickname) ? JsonUtils.newBuilder("用户").append(BaseApplication.loginBean.getUserid()).toString() : nickname);
        currentPicUrl = picUrl;
    }

    private void initUris() {
        selectedUris = new ArrayList<>();
    }

    private void bindListeners() {
        flBack.setOnClickListener(this);
        headLayout.setOnClickListener(this);
        updateButton.setOnClickListener(this);
    }

    private void initRxPermissions() {
        rxPermissions = new RxPermissions(this);
    }

    private void initPresenter() {
        presenter = new BaseInfoPresenter(this);
    }

    private void findViews() {
        flBack = findViewById(R.id.fl_back);
        headLayout = findViewById(R.id.fl_head);
        headImage = findViewById(R.id.iv_head);
        nicknameInput = findViewById(R.id.et_nickname);
        updateButton = findViewById(R.id.btn_update);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                ActivityNavigator.getInstance().finishActivity(this, true);
                break;
            case R.id.fl_head:
                requestCameraPermission();
                break;
            case R.id.btn_update:
                // Nothing is sent when both the avatar URL and the field text equal their starting
                // values. Example: changing only the nickname passes this check, and both requests
                // go out with the avatar URL unchanged.
                if (TextUtils.equals(currentPicUrl, picUrl) && TextUtils.equals(JsonUtils.getText(nicknameInput), nickname)) {
                    ToastUtil.show(this, "请更改头像或者昵称");
                    return;
                }

                presenter.saveInfo(this, false, currentPicUrl);
                presenter.loadInfo(this, true, nicknameInput.getText().toString().trim());
                break;
        }
    }

    private void requestCameraPermission() {
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new PermissionConsumer(this));
    }

    public static void startImagePicker(BaseInfoActivity baseInfoActivity) {
        baseInfoActivity.openImagePicker();
    }

    private void openImagePicker() {
        // Allows one image, with camera capture stored through the app's file provider authority,
        // and shows thumbnails at 0.85 scale.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(1).capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.galdedor.android.fileprovider")).restrictOrientation(-1).thumbnailScale(0.85f)
                .imageEngine(new  PickerImageLoader())
                .forResult(requestCode);
    }

    public static BaseInfoPresenter getPresenter(BaseInfoActivity baseInfoActivity) {
        return baseInfoActivity.presenter;
    }

    @Override
    public void onPicUploaded(UploadPicBean bean) {
        if (bean != null) {
            Glide.with(this).load(bean.getFileUrl()).into(headImage);
            currentPicUrl = bean.getFileUrl();
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(this, msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            // Only the first URI is used, since the picker allows one selection.
            selectedUris = data.getParcelableArrayListExtra("extra_result_selection");
            JsonUtils.newBuilder("mSelected: ").append(selectedUris).toString();

            String path = getRealPathFromUri(this, selectedUris.get(0));
            File file = new File(path);

            // Luban leaves files under 100 KB uncompressed, GifFilter decides which files are
            // compressed, and FileUploadCallback receives the result.
            Luban
                    .with(this)
                    .load(file)
                    .ignoreBy(100)
                    .filter(new GifFilter(this))
                    .setCompressListener(new FileUploadCallback(this))
                    .launch();
        }
    }

    @Override
    public void onInfoLoaded() {
        if(nicknameDone){
            ActivityNavigator.getInstance().finishActivity(this, true);
            ToastUtil.show(this, "修改成功");
        }else {
            avatarDone = true;
        }
    }

    @Override
    public void onInfoSaved() {
        if(avatarDone){
            ActivityNavigator.getInstance().finishActivity(this, true);
            ToastUtil.show(this, "修改成功");
        }else {
            nicknameDone = true;
        }
    }

    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String data = null;
        final String scheme = uri.getScheme();
        if (scheme == null) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    // An index of -1 means the provider has no DATA column, and the cursor is
                    // closed in either case.
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }

        if(TextUtils.isEmpty(data)){
            String fileName = uri.toString();
            String imageName = fileName.substring(fileName.lastIndexOf("/"));

            File dcim = Environment. getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File file1 = new File(dcim, imageName);
            if(file1.exists()) {
                return file1.getAbsolutePath();
            }else {
                dcim = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                File file2 = new File(dcim, imageName);
                return file2.getAbsolutePath();
            }
        }else {
            return data;
        }
    }

    public static void launch(Context context, String nickname, String picUrl) {
        Intent intent = new Intent(context, BaseInfoActivity.class);
        // These extra keys are the ones loadUserInfo reads.
        intent.putExtra("nickname", nickname);
        intent.putExtra("picUrl", picUrl);
        context.startActivity(intent);
    }
}
