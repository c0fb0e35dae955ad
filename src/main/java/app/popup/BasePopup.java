/*
 * Base for popups whose subclasses supply initViews and initListeners. The constructor inflates
 * the layout and configures the window. The two hooks run once, lazily, on the first
 * getPopupWindow call, which every show method goes through. Placement uses Alignment, a bit set
 * in which even bit positions hold horizontal options and odd positions hold vertical ones.
 * calculatePosition turns the chosen pair into x and y offsets from the anchor's bottom-left
 * corner, the origin showAsDropDown uses.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Inflates a layout and wraps the view in a focusable
 * PopupWindow.
 */
public abstract class BasePopup {

    /**
     * PopupWindow中的内容视图
     */
    public View contentView;

    public PopupWindow popupWindow;

    public Context context;

    /**
     * True from the end of the constructor until initViews and initListeners have run.
     */
    public boolean viewsPending;

    public BasePopup(Context context, int layoutResID,
                     int width, int height) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(
                layoutResID, null, false);
        // Width and height may be layout constants such as WRAP_CONTENT, which are not positive;
        // calculatePosition then falls back to the content view's own size.
        popupWindow = new PopupWindow(contentView, width, height, true);
        // This is called from the constructor, so an override runs before the subclass's own field
        // initializers.
        configurePopup();
        // initViews and initListeners wait for the first getPopupWindow call, once the subclass
        // constructor has set its own fields.
        viewsPending = true;
    }

    /**
     * 获取PopupWindow中的内容视图，所有的操作都应该在此之上。
     *
     * @return View
     */
    public View getContentView() {
        return contentView;
    }

    /**
     * 获取PopupWindow
     *
     * @return PopupWindow
     */
    public PopupWindow getPopupWindow() {
        // The flag is cleared before the hooks run, so a hook that itself calls getPopupWindow
        // does not run them a second time.
        if (viewsPending) {
            viewsPending = false;
            initViews();
            initListeners();
        }
        return popupWindow;
    }

    /**
     * 在初始化PopupWindow之后设置其属性
     */
    public void configurePopup() {
        // A fully transparent color, alpha 0, so only the content view is visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // 点击空白能使PopupWindow dismiss
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
    }

    /**
     * 初始化弹出窗口里的控件
     */
    public abstract void initViews();

    /**
     * 初始化弹出窗口里的按钮及点击事件
     */
    public abstract void initListeners();

    /**
     * 关于PopupWindow show的各种方式或扩展在这里实现。
     */

    /**
     * 在targetView上所处的位置来显示PopupWindow
     *
     * @param targetView 目标view
     * @param alignment  方位
     * @param xOff       距离X轴的位移
     * @param yOff       距离Y轴的位移
     */
    public void showAtAnchor(View targetView, Alignment alignment, int xOff, int yOff) {
        // getPopupWindow is called first so the lazy initViews has run before the sizes are read.
        int[] location = alignment.calculatePosition(targetView, getPopupWindow());
        // The alignment offsets are added to the caller's xOff and yOff.
        popupWindow.showAsDropDown(targetView, location[0] + xOff, location[1] + yOff);
    }

    /**
     * 其他已实现的PopupWindow的显示方法
     *
     * @param anchor
     * @param xoff
     * @param yoff
     */
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        getPopupWindow().showAsDropDown(anchor, xoff, yoff);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        getPopupWindow().showAtLocation(parent, gravity, x, y);
    }

    /**
     * 弹出位置的类。
     */
    public static class Alignment {

        /**
         * Each option is a distinct bit. NONE, LEFT, RIGHT, LEFT_START and CENTER sit at even
         * positions 0, 2, 4, 6 and 8 (horizontal); the rest sit at odd positions 1 to 9
         * (vertical). The masks and the step-by-two loops below rely on this split.
         */
        public static final int NONE = 1;

        public static final int ABOVE = NONE << 1;

        public static final int LEFT = NONE << 2;

        public static final int BELOW = NONE << 3;

        public static final int RIGHT = NONE << 4;

        public static final int ABOVE_START = NONE << 5;

        public static final int LEFT_START = NONE << 6;

        public static final int BELOW_START = NONE << 7;

        public static final int CENTER = NONE << 8;         // 水平居中显示

        public static final int CENTER_VERTICAL = NONE << 9;// 垂直居中显示

        public int flags;                                   // 根据以上状态生成的标记

        public Alignment(int flags) {
            this.flags = flags;
        }

        /**
         * 判断状态是否存在
         *
         * @param flag
         *
         * @return boolean
         */
        public boolean hasFlag(int flag) {
            // True when any bit of flag is also set in flags; the highest bit used is 1 << 9, so
            // the result is never negative.
            return (flag & flags) > 0;
        }

        public int getFlags() {
            return flags;
        }

        public void setFlags(int flags) {
            this.flags = flags;
        }

        /**
         * 保留垂直方向的状态，清除水平方向的状态后加入flag
         *
         * @param flag
         */
        public void setHorizontalFlag(int flag) {
            // 0x2AA keeps bits 1, 3, 5, 7 and 9, the vertical options. For example, BELOW|CENTER
            // (0x108) becomes 0x008, and adding LEFT gives 0x00C.
            flags &= 0x2AA;
            flags |= flag;
        }

        /**
         * 获取水平方向的状态
         *
         * @return int
         */
        public int getHorizontalFlag() {
            // The loop tests 1, 4, 16, 64 and 256 in turn and returns the first that is set, so
            // when several horizontal bits are set, the lowest wins.
            int tmp = NONE;
            for (; tmp <= CENTER; tmp = tmp << 2) {
                if (hasFlag(tmp)) {
                    return tmp;
                }
            }
            return NONE;            // 默认返回
        }

        /**
         * 保留水平方向的状态，清除垂直方向的状态后加入flag
         *
         * @param flag
         */
        public void setVerticalFlag(int flag) {
            // 0x155 keeps bits 0, 2, 4, 6 and 8, the horizontal options.
            flags &= 0x155;
            flags |= flag;
        }

        /**
         * 获取垂直方向的状态
         *
         * @return int
         */
        public int getVerticalFlag() {
            // Tests ABOVE, BELOW, ABOVE_START, BELOW_START and CENTER_VERTICAL in that order. With
            // no vertical bit set, it falls back to BELOW_START, which calculatePosition maps to y
            // = 0.
            int tmp = NONE << 1;
            for (; tmp <= CENTER_VERTICAL; tmp = tmp << 2) {
                if (hasFlag(tmp)) {
                    return tmp;
                }
            }
            return BELOW_START;     // 默认返回
        }

        /**
         * 根据Alignment方式计算出PopupWindow应该出现的位置
         *
         * @param targetView
         * @param popupWindow
         * @return int[] x, y
         */
        public int[] calculatePosition(View targetView, PopupWindow popupWindow) {
            int[] pos = new int[2];
            // 原来view的属性
            int targetWidth = targetView.getWidth();
            int targetHeight = targetView.getHeight();
            // 新popupWindow或contentView的属性
            int contentWidth = popupWindow.getWidth();
            int contentHeight = popupWindow.getHeight();
            View contentView = popupWindow.getContentView();

            // 由以上属性算出弹出窗口的位置
            if (contentWidth <= 0) {
                contentWidth = contentView.getWidth();
            }
            if (contentHeight <= 0) {
                contentHeight = contentView.getHeight();
            }
            // 弹出窗口的x坐标
            switch (getHorizontalFlag()) {
                case CENTER:
                    pos[0] = (targetWidth - contentWidth) / 2;
                    break;
                case LEFT:
                    pos[0] = targetWidth - contentWidth;
                    break;
                case LEFT_START:
                    pos[0] = targetWidth;
                    break;
                case RIGHT:
                    pos[0] = -contentWidth;
                    break;
                case NONE:
                    pos[0] = 0;
                    break;
            }
            // 弹出窗口的y坐标
            switch (getVerticalFlag()) {
                case ABOVE:
                    pos[1] = -targetHeight;
                    break;
                case ABOVE_START:
                    pos[1] = -contentHeight - targetHeight;
                    break;
                case BELOW_START:
                    pos[1] = 0;         // 默认从下面出现
                    break;
                case BELOW:
                    pos[1] = -contentHeight;
                    break;
                case CENTER_VERTICAL:
                    pos[1] = (-contentHeight - targetHeight) / 2;
                    break;
            }
            return pos;
        }
    }
}
