/*
 * Compression predicate given to the image-compression library; it decides from the path alone
 * which files qualify.
 */
package d.i.a.c.d.attest;

import android.text.TextUtils;

import com.galdedor.android.ui.mvp.tenantattest.TenantAttestActivity;

import top.zibin.luban.CompressionPredicate;

public class ImageFileFilter implements CompressionPredicate {

    public final TenantAttestActivity activity;

    public ImageFileFilter(TenantAttestActivity activity) {
        this.activity = activity;
    }

    // Skips empty paths and GIF images
    @Override
    public boolean apply(String filePath) {
        // For example, "a/B.GIF" lowercases to end in ".gif" and is rejected. A null path is
        // rejected before toLowerCase runs.
        return !TextUtils.isEmpty(filePath) && !filePath.toLowerCase().endsWith(".gif");
    }
}
