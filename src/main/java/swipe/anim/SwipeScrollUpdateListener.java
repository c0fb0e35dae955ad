/*
 * Moves a SwipeMenuLayout horizontally to each value a ValueAnimator produces, while keeping the
 * vertical scroll at 0.
 */
package swipe.anim;

import android.animation.ValueAnimator;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

/**
 * Swipe 滚动更新监听器
 * 动画更新时将SwipeMenuLayout滚动到动画当前值
 */
public class SwipeScrollUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    /** 关联的SwipeMenuLayout实例 */
    public final SwipeMenuLayout menuLayout;

    /**
     * 构造函数
     * @param menuLayout 关联的SwipeMenuLayout实例
     */
    public SwipeScrollUpdateListener(SwipeMenuLayout menuLayout) {
        this.menuLayout = menuLayout;
    }

    /**
     * 动画更新回调
     * 每次动画进度变化时更新滚动位置
     *
     * @param animation 值动画器
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an integer animator, such as one made with ofInt; a float animator makes
        // it throw ClassCastException.
        int animatedValue = (int) animation.getAnimatedValue();
        menuLayout.scrollTo(animatedValue, 0);
    }
}
