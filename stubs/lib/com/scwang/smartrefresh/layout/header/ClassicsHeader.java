package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Stand-in for SmartRefreshLayout 1.1.0's ClassicsHeader (not served by Maven Central): a 60 dp
 * strip with a spinner that SmartRefreshLayout shows above the content while pulling and
 * refreshing.
 */
public class ClassicsHeader extends FrameLayout {

    private int finishDuration = 500;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMinimumHeight((int) (60 * getResources().getDisplayMetrics().density));
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** How long, in ms, the header stays shown after finishRefresh before it scrolls back. */
    public ClassicsHeader setFinishDuration(int delay) {
        this.finishDuration = delay;
        return this;
    }

    /** Read by SmartRefreshLayout. */
    public int getFinishDuration() {
        return finishDuration;
    }
}
