package app.evbebex.picker;

import android.text.TextUtils;

import com.galdedor.android.ui.mvp.evbebex.EvbeBexActivity;

import j.a.a.c_2;

public class ImageFileFilter implements c_2 {

    public final EvbeBexActivity activity;

    public ImageFileFilter(EvbeBexActivity activity) {
        this.activity = activity;
    }

    /**
     * Accepts non-empty paths that do not end in .gif, ignoring case. For example, "x.GIF" is
     * rejected and "x.jpg" is kept.
     */
    @Override
    public boolean a(String text) {
        return !TextUtils.isEmpty(text) &&
                !text.toLowerCase().endsWith(".gif");
    }
}
