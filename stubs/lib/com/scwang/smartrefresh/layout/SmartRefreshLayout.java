package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.1.0 (not served by Maven Central): stacks its children like a
 * vertical LinearLayout (a ClassicsHeader first, then the content, then a ClassicsFooter) and
 * scrolls itself so that only the content shows at rest. A downward drag while the content is at
 * its top reveals the header and, released past the header's height, refreshes; an upward drag at
 * the bottom reveals the footer and loads more, while load-more is on and there is more data.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private static final int DRAG_NONE = 0;
    private static final int DRAG_REFRESH = 1;
    private static final int DRAG_LOAD = 2;

    private final int touchSlop;
    /** Pull distance that triggers when there is no header or footer child. */
    private final int defaultTrigger;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore;
    private boolean noMoreData;
    private int state = STATE_NONE;
    private int drag = DRAG_NONE;
    private float downX;
    private float downY;
    private ValueAnimator animator;

    private final Runnable rebound = new Runnable() {
        @Override
        public void run() {
            if (state == STATE_NONE && drag == DRAG_NONE) {
                scrollSmoothly(headerHeight());
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultTrigger = (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    /** Setting a load-more listener also turns load-more on. */
    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        this.enableLoadMore = enableLoadMore || listener != null;
        return this;
    }

    /** Ends a refresh; a refreshed list may have more data again. */
    @Override
    public SmartRefreshLayout finishRefresh() {
        noMoreData = false;
        if (state == STATE_REFRESHING) {
            state = STATE_NONE;
            ClassicsHeader header = findHeader();
            postDelayed(rebound, header != null ? header.getFinishDuration() : 0);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (state == STATE_LOADING) {
            state = STATE_NONE;
            ClassicsFooter footer = findFooter();
            postDelayed(rebound, footer != null ? footer.getFinishDuration() : 0);
        }
        return this;
    }

    /** Starts a refresh on the next pass of the main loop, as a pull would. */
    @Override
    public boolean autoRefresh() {
        if (state != STATE_NONE) {
            return false;
        }
        state = STATE_REFRESHING;
        post(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        });
        return true;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        this.enableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    private void startRefresh() {
        state = STATE_REFRESHING;
        scrollSmoothly(0);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        state = STATE_LOADING;
        scrollSmoothly(headerHeight() + footerHeight());
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    private ClassicsHeader findHeader() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ClassicsHeader) {
                return (ClassicsHeader) getChildAt(i);
            }
        }
        return null;
    }

    private ClassicsFooter findFooter() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ClassicsFooter) {
                return (ClassicsFooter) getChildAt(i);
            }
        }
        return null;
    }

    private int headerHeight() {
        View header = findHeader();
        return header != null && header.getVisibility() != GONE ? header.getMeasuredHeight() : 0;
    }

    private int footerHeight() {
        View footer = findFooter();
        return footer != null && footer.getVisibility() != GONE ? footer.getMeasuredHeight() : 0;
    }

    private static boolean isEdge(View child) {
        return child instanceof ClassicsHeader || child instanceof ClassicsFooter;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int maxWidth = 0;
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, isEdge(child) ? unspecified : heightMeasureSpec);
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
            if (!isEdge(child)) {
                contentHeight += child.getMeasuredHeight();
            }
        }
        setMeasuredDimension(resolveSize(maxWidth, widthMeasureSpec),
                resolveSize(contentHeight, heightMeasureSpec));
    }

    /** Header on top, then the content children in order, then the footer. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = layoutChild(findHeader(), 0);
        for (int i = 0; i < getChildCount(); i++) {
            if (!isEdge(getChildAt(i))) {
                top = layoutChild(getChildAt(i), top);
            }
        }
        layoutChild(findFooter(), top);
        if (drag == DRAG_NONE && (animator == null || !animator.isRunning())) {
            scrollTo(0, state == STATE_REFRESHING ? 0
                    : state == STATE_LOADING ? headerHeight() + footerHeight() : headerHeight());
        }
        updateEdgeVisibility();
    }

    private int layoutChild(View child, int top) {
        if (child == null || child.getVisibility() == GONE) {
            return top;
        }
        child.layout(0, top, child.getMeasuredWidth(), top + child.getMeasuredHeight());
        return top + child.getMeasuredHeight();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateEdgeVisibility();
    }

    /** Hidden edges are made INVISIBLE so that their spinners stop while out of sight. */
    private void updateEdgeVisibility() {
        View header = findHeader();
        if (header != null && header.getVisibility() != GONE) {
            header.setVisibility(getScrollY() < headerHeight() ? VISIBLE : INVISIBLE);
        }
        View footer = findFooter();
        if (footer != null && footer.getVisibility() != GONE) {
            footer.setVisibility(getScrollY() > headerHeight() ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                drag = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                drag = dragFor(ev.getX() - downX, ev.getY() - downY);
                break;
            default:
                break;
        }
        return drag != DRAG_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                drag = DRAG_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (drag == DRAG_NONE) {
                    drag = dragFor(ev.getX() - downX, ev.getY() - downY);
                }
                // Half the finger's travel, so the pull feels heavier than a scroll.
                float travel = (ev.getY() - downY) / 2;
                if (drag == DRAG_REFRESH) {
                    stopMotion();
                    scrollTo(0, headerHeight() - (int) Math.max(0, travel));
                } else if (drag == DRAG_LOAD) {
                    stopMotion();
                    scrollTo(0, headerHeight() + (int) Math.max(0, -travel));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int distance = Math.abs(getScrollY() - headerHeight());
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (released && drag == DRAG_REFRESH && getScrollY() < headerHeight()
                        && distance >= trigger(headerHeight())) {
                    drag = DRAG_NONE;
                    startRefresh();
                } else if (released && drag == DRAG_LOAD && getScrollY() > headerHeight()
                        && distance >= trigger(footerHeight())) {
                    drag = DRAG_NONE;
                    startLoadMore();
                } else if (drag != DRAG_NONE) {
                    drag = DRAG_NONE;
                    scrollSmoothly(headerHeight());
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private int trigger(int edgeHeight) {
        return edgeHeight > 0 ? edgeHeight : defaultTrigger;
    }

    /** Which pull, if any, a move of (dx, dy) from the touch-down starts. */
    private int dragFor(float dx, float dy) {
        if (state != STATE_NONE || Math.abs(dy) <= touchSlop || Math.abs(dy) < Math.abs(dx)) {
            return DRAG_NONE;
        }
        if (dy > 0 && !canContentScroll(-1)) {
            return DRAG_REFRESH;
        }
        if (dy < 0 && enableLoadMore && !noMoreData && !canContentScroll(1)) {
            return DRAG_LOAD;
        }
        return DRAG_NONE;
    }

    private boolean canContentScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isEdge(child) && canScroll(child, direction)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the view or a visible descendant can still scroll vertically in the direction. */
    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Stops a pending rebound and a running scroll animation. */
    private void stopMotion() {
        removeCallbacks(rebound);
        if (animator != null) {
            animator.cancel();
        }
    }

    private void scrollSmoothly(int targetY) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(getScrollY(), targetY);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopMotion();
        super.onDetachedFromWindow();
    }
}
