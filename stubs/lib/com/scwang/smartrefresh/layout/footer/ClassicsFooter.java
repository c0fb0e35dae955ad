package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Stand-in for SmartRefreshLayout 1.1.0's ClassicsFooter (not served by Maven Central): a 50 dp
 * strip with a spinner that SmartRefreshLayout shows below the content while pulling up and
 * loading more.
 */
public class ClassicsFooter extends FrameLayout {

    private int finishDuration = 500;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicsFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** How long, in ms, the footer stays shown after finishLoadMore before it scrolls back. */
    public ClassicsFooter setFinishDuration(int delay) {
        this.finishDuration = delay;
        return this;
    }

    /** Read by SmartRefreshLayout. */
    public int getFinishDuration() {
        return finishDuration;
    }
}
