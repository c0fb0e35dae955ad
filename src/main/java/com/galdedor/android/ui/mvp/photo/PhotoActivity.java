/*
 * Full-screen image viewer: start puts the URL into the "picUrl" extra, and loadPicture reads that
 * extra back and has Glide load it into the PhotoView. onCreate binds the view first, then
 * attaches a PhotoClickListener, and loads the picture last. The key string in start and in
 * loadPicture must stay identical, or getStringExtra returns null and no URL reaches Glide.
 */
package com.galdedor.android.ui.mvp.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.github.chrisbanes.photoview.PhotoView;
import com.galdedor.android.R;
import com.galdedor.android.ui.base.BaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.ui.photo.PhotoClickListener;

public class PhotoActivity extends BaseActivity {

    public PhotoView photoView;

    private void loadPicture() {
        String picUrl = getIntent().getStringExtra("picUrl");

        // A fresh RequestOptions changes nothing, so Glide's defaults apply to this load.
        RequestOptions options = new RequestOptions();
        Glide.with(this).applyDefaultRequestOptions(options).load(picUrl).into(photoView);
    }

    private void setListeners() {
        photoView.setOnClickListener(new PhotoClickListener(this));
    }

    private void initViews() {
        photoView = findViewById(R.id.pv);
    }

    /**
     * Accepts any Context, since it only builds the Intent and calls startActivity on it.
     */
    public static void start(Context activity, String picUrl) {
        Intent intent = new Intent(activity, PhotoActivity.class);
        intent.putExtra("picUrl", picUrl);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        initViews();
        setListeners();
        // Loading runs after initViews, because into(photoView) needs the bound view.
        loadPicture();
    }

}
