package com.mcxtzhang.swipemenulib;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import swipe.anim.MenuCloseEndListener;
import swipe.anim.MenuOpenEndListener;
import swipe.anim.SwipeScrollListener;
import swipe.anim.SwipeScrollUpdateListener;

/**
 * Stand-in for SwipeDelMenuLayout V1.3.0's SwipeMenuLayout (not served by Maven Central): a list
 * row whose first child is the content and whose other children are menu buttons laid out,
 * hidden, to the right of it. A drag to the left reveals the menu, a drag to the right hides it;
 * on release it settles open or closed, whichever is nearer, and a tap on the content of an open
 * row closes it.
 */
public class SwipeMenuLayout extends ViewGroup {

    private static final int SETTLE_DURATION = 200;

    private final int touchSlop;
    private int menuWidth;
    private boolean expanded;
    private boolean dragging;
    private float downX;
    private float downY;
    private float lastX;
    private ValueAnimator animator;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Set by the animation listeners in swipe.anim when an expand or close animation ends. */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /** Slides the menu fully into view. */
    public void smoothExpand() {
        settle(menuWidth, new SwipeScrollListener(this), new MenuOpenEndListener(this));
    }

    /** Slides the menu out of view. */
    public void smoothClose() {
        settle(0, new SwipeScrollUpdateListener(this), new MenuCloseEndListener(this));
    }

    private void settle(int targetX, ValueAnimator.AnimatorUpdateListener update,
                        Animator.AnimatorListener end) {
        cancelAnimation();
        animator = ValueAnimator.ofInt(getScrollX(), targetX);
        animator.setDuration(SETTLE_DURATION);
        animator.addUpdateListener(update);
        animator.addListener(end);
        animator.start();
    }

    private void cancelAnimation() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    /** The content fills the width; each menu button is as tall as the content. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentWidth = 0;
        int contentHeight = 0;
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content != null && content.getVisibility() != GONE) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            contentWidth = content.getMeasuredWidth();
            contentHeight = content.getMeasuredHeight();
        }
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY);
        menuWidth = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() != GONE) {
                LayoutParams params = menu.getLayoutParams();
                menu.measure(getChildMeasureSpec(widthMeasureSpec, 0, params.width),
                        menuHeightSpec);
                menuWidth += menu.getMeasuredWidth();
            }
        }
        setMeasuredDimension(resolveSize(contentWidth, widthMeasureSpec),
                resolveSize(contentHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
                left += child.getMeasuredWidth();
            }
        }
        if (!dragging && (animator == null || !animator.isRunning())) {
            scrollTo(expanded ? menuWidth : 0, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastX = downX;
                dragging = false;
                // On an open row, a touch on the visible part of the content is this layout's.
                return expanded && ev.getX() < getWidth() - getScrollX();
            case MotionEvent.ACTION_MOVE:
                startDragIfHorizontal(ev);
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastX = downX;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                startDragIfHorizontal(ev);
                if (dragging) {
                    int x = (int) (getScrollX() + lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
                }
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && getScrollX() > menuWidth / 2) {
                    smoothExpand();
                } else if (dragging || expanded) {
                    smoothClose();
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void startDragIfHorizontal(MotionEvent ev) {
        float dx = ev.getX() - downX;
        if (!dragging && menuWidth > 0 && Math.abs(dx) > touchSlop
                && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
            dragging = true;
            lastX = ev.getX();
            cancelAnimation();
            // Keep a scrolling list from taking over the horizontal drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    /** A recycled row comes back closed. */
    @Override
    protected void onDetachedFromWindow() {
        cancelAnimation();
        expanded = false;
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }
}
