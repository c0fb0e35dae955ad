/*
 * Compression filter for Luban: a path qualifies only when it is non-empty and does not end in
 * .gif, checked case-insensitively. For example, a.GIF is lowercased to a.gif and returns false.
 */
package app.evbebex.picker;

import android.text.TextUtils;

import com.galdedor.android.ui.mvp.evbebex.EvbeBexActivity;

import top.zibin.luban.CompressionPredicate;

public class ImageFileFilter implements CompressionPredicate {

    public final EvbeBexActivity activity;

    public ImageFileFilter(EvbeBexActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean apply(String text) {
        return !TextUtils.isEmpty(text) &&
                !text.toLowerCase().endsWith(".gif");
    }
}
