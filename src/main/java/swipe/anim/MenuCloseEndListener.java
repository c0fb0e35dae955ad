/*
 * Marks a SwipeMenuLayout as collapsed once a closing animation finishes. Only onAnimationEnd is
 * overridden, so the adapter leaves the other callbacks empty.
 */
package swipe.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

/**
 * 动画结束监听器
 * 动画结束时将状态false传给SwipeMenuLayout
 */
public class MenuCloseEndListener extends AnimatorListenerAdapter {

    /** 关联的SwipeMenuLayout实例 */
    public final SwipeMenuLayout menuLayout;

    /**
     * 构造函数
     * @param menuLayout 关联的SwipeMenuLayout实例
     */
    public MenuCloseEndListener(SwipeMenuLayout menuLayout) {
        this.menuLayout = menuLayout;
    }

    /**
     * 动画结束回调
     *
     * @param animation 动画对象
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        // This also runs after a cancel, because Android calls onAnimationEnd after
        // onAnimationCancel.
        menuLayout.setExpanded(false);
    }
}
