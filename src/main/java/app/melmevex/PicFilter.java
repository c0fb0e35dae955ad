/*
 * Luban compresses a path only when apply returns true. E.g. "a.JPG" gives true, "b.GIF"
 * lowercases to "b.gif" and gives false, and null or empty paths give false.
 */
package app.melmevex;

import android.text.TextUtils;

import com.galdedor.android.ui.mvp.melmevex.MelmeVexActivity;

import top.zibin.luban.CompressionPredicate;

public class PicFilter implements CompressionPredicate {

    public final MelmeVexActivity activity;

    public PicFilter(MelmeVexActivity activity) {
        this.activity = activity;
    }

    // GIF 图片不参与压缩
    @Override
    public boolean apply(String path) {
        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
    }
}
