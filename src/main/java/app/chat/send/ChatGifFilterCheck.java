/*
 * Luban compression predicate that rejects empty paths and any path whose lower-cased form ends in
 * ".gif", so GIF images skip compression.
 */
package app.chat.send;

import android.text.TextUtils;

import com.galdedor.android.ui.mvp.info.chat.ChatActivity;

import top.zibin.luban.CompressionPredicate;

public class ChatGifFilterCheck implements CompressionPredicate {
    public final ChatActivity activity;

    public ChatGifFilterCheck(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean apply(String s) {
        return !TextUtils.isEmpty(s) && !s.toLowerCase().endsWith(".gif");
    }
}
