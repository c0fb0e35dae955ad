package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Stand-in for the Umeng share SDK's ShareAction (sharing to the social platforms can't run
 * here): share() hands the link to Android's own share sheet instead.
 */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Reports onStart, then opens an ACTION_SEND chooser titled with the platform, whose text is
     * the link's title, description and URL, one a line. Reports onResult once the chooser is
     * started, or onError with the exception when no activity can take it.
     */
    public void share() {
        if (callback != null) {
            callback.onStart(platform);
        }
        StringBuilder text = new StringBuilder();
        String title = null;
        if (web != null) {
            title = web.getTitle();
            appendLine(text, title);
            appendLine(text, web.getDescription());
            appendLine(text, web.toUrl());
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        if (!TextUtils.isEmpty(title)) {
            send.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        try {
            activity.startActivity(Intent.createChooser(send, String.valueOf(platform)));
            if (callback != null) {
                callback.onResult(platform);
            }
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onError(platform, e);
            }
        }
    }

    private static void appendLine(StringBuilder text, String line) {
        if (TextUtils.isEmpty(line)) {
            return;
        }
        if (text.length() > 0) {
            text.append('\n');
        }
        text.append(line);
    }
}
