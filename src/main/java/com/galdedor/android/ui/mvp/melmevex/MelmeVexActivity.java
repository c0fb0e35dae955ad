/*
 * Collects a verification form of three text fields and two identity-card pictures, and refills it
 * from an earlier submission when one exists. Tapping a picture slot stores the slot in picType
 * and asks for camera and storage permissions. The private openPicker is reached only through the
 * static onPermissionGranted, and it opens a one-image Matisse picker. The chosen file is
 * compressed with Luban and handed to PicCompressCallback, and the uploaded URL comes back through
 * showUploadedPic. frontPic and backPic start empty and hold the URLs that submit sends, so a slot
 * never filled is sent as "".
 */
package com.galdedor.android.ui.mvp.melmevex;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galdedor.android.R;
import com.galdedor.android.bean.MelmeVexBean;
import com.galdedor.android.bean.UploadPicBean;
import com.galdedor.android.ui.base.BaseActivity;
import com.galdedor.android.ui.mvp.evbebex.EvbeBexActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.List;

import app.melmevex.AttestPresenter;
import app.melmevex.AttestView;
import app.melmevex.PermissionConsumer;
import app.melmevex.PicCompressCallback;
import app.melmevex.PicFilter;
import app.popup.PickerImageLoader;
import app.util.ActivityNavigator;
import app.util.JsonUtils;
import app.util.ToastUtil;
import top.zibin.luban.Luban;

/**
 * Owner verification: name, WeChat, QQ and the two sides of the identity card. The "placeState"
 * extra (-1 none, 0 pending, 1 approved) tells whether a submitted record can be loaded.
 */
public class MelmeVexActivity extends BaseActivity implements View.OnClickListener, AttestView {

    /**
     * Found in initViews, so every one of these is null until onCreate has run it.
     */
    public FrameLayout backLayout;
    public EditText nameInput;
    public EditText wxInput;
    public EditText qqInput;
    public ImageView frontImage;
    public ImageView backImage;
    public Button submitButton;

    /**
     * Built with this activity as its AttestView, so showAttest, showUploadedPic, onSubmitSuccess
     * and showError are the ways results can reach the screen.
     */
    public AttestPresenter presenter;
    public RxPermissions rxPermissions;
    /**
     * Filled from the picker's result, and only element 0 is read.
     */
    public List<Uri> selectedUris;
    /**
     * Passed to forResult in openPicker and matched in onActivityResult, so results from any other
     * request are ignored there.
     */
    public final int requestCodePic = 5234;

    /**
     * Read from the intent in onCreate, and -1 when the extra is missing.
     */
    public int placeState;
    /**
     * The picture slot the next upload fills: 1 front, 2 back.
     */
    public int picType;
    /**
     * Replaced either by the loaded record in showAttest or by an upload in showUploadedPic.
     * Submit sends whatever they hold at that moment, with no check here.
     */
    public String frontPic = "";
    public String backPic = "";

    /**
     * The value is put in the "placeState" extra that onCreate reads back.
     */
    public static void start(Context context, int placeState) {
        Intent intent = new Intent(context, MelmeVexActivity.class);
        intent.putExtra("placeState", placeState);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_melmevex);

        // Order matters: views must exist before listeners are set on them, and the presenter must
        // exist before loadAttest below.
        initViews();
        bindListeners();
        initPresenter();
        rxPermissions = new RxPermissions(this);
        placeState = getIntent().getIntExtra("placeState", -1);
        // Only a submitted record (pending or approved) has anything to load.
        if (placeState != -1) {
            presenter.loadAttest(this, true);
        }
    }

    private void initViews() {
        backLayout = findViewById(R.id.fl_back);
        nameInput = findViewById(R.id.et_name);
        wxInput = findViewById(R.id.et_wx);
        qqInput = findViewById(R.id.et_qq);
        frontImage = findViewById(R.id.iv_front);
        backImage = findViewById(R.id.iv_back);
        submitButton = findViewById(R.id.btn_submit);
    }

    private void bindListeners() {
        backLayout.setOnClickListener(this);
        frontImage.setOnClickListener(this);
        backImage.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    private void initPresenter() {
        presenter = new AttestPresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_back:
                ActivityNavigator.getInstance().finishActivity(this, true);
                break;
            case R.id.iv_front:
                // picType is set before the permission request, and showUploadedPic reads it only
                // when the upload returns. If the other slot is tapped in between, the earlier
                // upload lands in the newer slot.
                picType = 1;
                requestPermissions();
                break;
            case R.id.iv_back:
                picType = 2;
                requestPermissions();
                break;
            case R.id.btn_submit:
                // The model checks the fields and reports the first one missing.
                presenter.submitAttest(this, true, JsonUtils.getText(wxInput), JsonUtils.getText(qqInput),
                        JsonUtils.getText(nameInput), frontPic, backPic);
                break;
        }
    }

    private void requestPermissions() {
        // All three permissions go in one request. The result is handed to a PermissionConsumer
        // that holds this activity.
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(new PermissionConsumer(this));
    }

    private void openPicker() {
        // Images only, at most one selection, with capture enabled so a photo can be taken.
        // restrictOrientation(-1) is SCREEN_ORIENTATION_UNSPECIFIED, and 0.85 scales the grid
        // thumbnails.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(1)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.galdedor.android.fileprovider"))
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .imageEngine(new PickerImageLoader())
                .forResult(requestCodePic);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker does not return RESULT_OK, so data is never read in that case.
        if (requestCode == requestCodePic && resultCode == RESULT_OK) {
            // "extra_result_selection" is the key Matisse stores the chosen Uris under.
            selectedUris = data.getParcelableArrayListExtra("extra_result_selection");
            // Only the first picture is used; PicCompressCallback uploads the compressed file.
            File file = new File(EvbeBexActivity.getPathFromUri(this, selectedUris.get(0)));
            // ignoreBy(100) leaves files of 100 KB or less uncompressed. PicFilter decides which
            // paths Luban may compress at all.
            Luban.with(this)
                    .load(file).ignoreBy(100)
                    .filter(new PicFilter(this))
                    .setCompressListener(new PicCompressCallback(this))
                    .launch();
        }
    }

    @Override
    public void showAttest(MelmeVexBean bean) {
        // A null record leaves the form as it was. Otherwise the loaded URLs become what submit
        // sends, unless a new upload replaces them.
        if (bean != null) {
            nameInput.setText(bean.getTruename());
            wxInput.setText(bean.getWeixin());
            qqInput.setText(bean.getQq());
            frontPic = bean.getIdcard1();
            backPic = bean.getIdcard2();
            Glide.with(this).load(frontPic).into(frontImage);
            Glide.with(this).load(backPic).into(backImage);
        }
    }

    @Override
    public void showUploadedPic(UploadPicBean bean) {
        if (bean != null) {
            // Values 1 and 2 pick the slot. picType is 0 before any slot is tapped, and any other
            // value drops the upload.
            if (picType == 1) {
                frontPic = bean.getFileUrl();
                Glide.with(this).load(frontPic).into(frontImage);
            } else if (picType == 2) {
                backPic = bean.getFileUrl();
                Glide.with(this).load(backPic).into(backImage);
            }
        }
    }

    @Override
    public void onSubmitSuccess() {
        ToastUtil.show(this, "提交成功");
        // The screen closes only after a successful submit; a failure arrives in showError and
        // keeps the form open.
        ActivityNavigator.getInstance().finishActivity(this, true);
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(this, msg);
    }

    /**
     * Static accessors for the permission and compression callbacks of app.melmevex.
     */
    public static void onPermissionGranted(MelmeVexActivity activity) {
        // openPicker is private, so this static call is the only way from outside the class to
        // open the picker.
        activity.openPicker();
    }

    public static AttestPresenter getPresenter(MelmeVexActivity activity) {
        return activity.presenter;
    }
}
