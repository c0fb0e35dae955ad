/*
 * Luban predicate over image paths.
 */
package app.profile.info;

import android.text.TextUtils;

import com.galdedor.android.ui.mvp.baseinfo.BaseInfoActivity;

public class GifFilter implements top.zibin.luban.CompressionPredicate {
    public final BaseInfoActivity activity;

    public GifFilter(BaseInfoActivity activity) {
        this.activity = activity;
    }

    @Override // top.zibin.luban.CompressionPredicate
    public boolean apply(String path) {
        // Returns true only for a non-empty path that does not end in .gif, compared without
        // regard to case: "a.jpg" gives true, while "b.GIF" and "" give false.
        return (TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")) ? false : true;
    }
}
