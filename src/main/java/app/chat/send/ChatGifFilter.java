/*
 * Compression predicate for the Luban image compressor. It returns false for empty paths and for
 * paths ending in ".gif" in any letter case, so those files are left uncompressed.
 */
package app.chat.send;

import android.text.TextUtils;

import com.galdedor.android.ui.mvp.info.chat.ChatActivity;

import top.zibin.luban.CompressionPredicate;

public class ChatGifFilter implements CompressionPredicate {
    public final ChatActivity activity;

    public ChatGifFilter(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean apply(String s) {
        // Example: "a.JPG" passes, "b.Gif" fails once lower-cased, and a null or empty path fails.
        return !TextUtils.isEmpty(s) && !s.toLowerCase().endsWith(".gif");
    }
}
