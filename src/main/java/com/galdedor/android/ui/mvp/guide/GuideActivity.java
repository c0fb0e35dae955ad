/*
 * Shows a two-page swipeable introduction screen with two indicator dots, and records in shared
 * preferences that the screen has been shown. onCreate binds the pager and dot views, then
 * installs the inner adapter and registers the activity as the page-change listener. The adapter
 * inflates a page the first time its position is requested and fills it from the parallel title
 * and description arrays. It keeps each page in viewCache, so later requests for the same position
 * reuse that view. Only the second page shows its start button, which gets a
 * GuideLoginClickListener.
 */
package com.galdedor.android.ui.mvp.guide;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdedor.android.R;
import com.galdedor.android.ui.base.BaseActivity;

import app.guide.GuideLoginClickListener;
import app.util.SpUtils;
import app.util.JsonUtils;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    public ViewPager viewPager;
    public ArrayList<View> pageViews;
    public ImageView pointOne;
    public ImageView pointTwo;

    /**
     * Holds each page view by position once it is inflated; instantiateItem checks here first, so
     * each page is built at most once per activity instance.
     */
    public SparseArray<View> viewCache = new SparseArray<>();
    /**
     * Indexed by page position, together with pageDescriptions; each array holds one entry per
     * page.
     */
    public String[] pageTitles = {"\u95f2\u7f6e\u8f66\u4f4d", "\u67e5\u627e\u8f66\u4f4d"};
    public String[] pageDescriptions = {"\u5f00\u653e\u5171\u4eab\uff0c\u751f\u6d3b\u66f4\u5b9e\u60e0",
            "\u81ea\u52a8\u5b9a\u4f4d\uff0c\u9644\u8fd1\u8f66\u4f4d\u4e00\u76ee\u4e86\u7136"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        // bindViews must run before setupViewPager, which dereferences viewPager.
        bindViews();
        setupViewPager();
    }

    private void setupViewPager() {
        // 标记已经进入过引导界面
        SpUtils.put(this, "isNotFirst", true);

        // Page-change callbacks from the pager drive the dot images through onPageSelected.
        viewPager.setAdapter(new GuidePagerAdapter());
        viewPager.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int index) {
        // Swaps the two dot drawables so the selected page's dot uses guide_point_white and the
        // other uses the stock variant; any index other than 0 or 1 leaves the dots unchanged.
        switch (index) {
            case 0:
                pointOne.setImageResource(R.drawable.guide_point_white);
                pointTwo.setImageResource(R.drawable.guide_point_white_stock);
                break;
            case 1:
                pointOne.setImageResource(R.drawable.guide_point_white_stock);
                pointTwo.setImageResource(R.drawable.guide_point_white);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    private void bindViews() {
        viewPager = findViewById(R.id.vp_guide);
        pointOne = findViewById(R.id.iv_point_one);
        pointTwo = findViewById(R.id.iv_point_two);
    }

    public static void start(Context context) {
        JsonUtils.startActivity(context, GuideActivity.class);
    }

    public class GuidePagerAdapter extends PagerAdapter {
        /**
         * Two pages. The switch in instantiateItem fills only positions 0 and 1, so a higher count
         * would add pages with no text or icon set.
         */
        public final int pageCount = 2;

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page object is the view itself, because instantiateItem returns the view it
            // adds.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in viewCache and instantiateItem adds it again when
            // the page comes back.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = viewCache.get(position);
            if (view == null) {

                // Both pages inflate the same layout; the switch below sets their text, icon and
                // button visibility.
                view = LayoutInflater.from(GuideActivity.this)
                        .inflate(R.layout.item_guide_one, container, false);
                iconView = view.findViewById(R.id.iv_icon);
                titleView = view.findViewById(R.id.tv_title);
                contentView = view.findViewById(R.id.tv_content);
                startButton = view.findViewById(R.id.btn_start);
                // The listener is given the adapter instance, not the activity.
                startButton.setOnClickListener(new GuideLoginClickListener(this));

                switch (position) {
                    case 0:
                        titleView.setText(pageTitles[0]);
                        contentView.setText(pageDescriptions[0]);
                        iconView.setImageResource(R.drawable.guide_one_icon);
                        startButton.setVisibility(View.GONE);
                        break;
                    case 1:
                        titleView.setText(pageTitles[1]);
                        contentView.setText(pageDescriptions[1]);
                        iconView.setImageResource(R.drawable.guide_two_icon);
                        startButton.setVisibility(View.VISIBLE);
                        break;
                }

                // Cached after it is configured, so a reused view keeps its text, icon and button
                // state.
                viewCache.append(position, view);

            }

            // Runs for both new and cached views, because destroyItem removed the view from the
            // container.
            container.addView(view);
            return view;
        }

        /**
         * These point at the views of the page inflated most recently and are overwritten on each
         * inflation, so they do not track the page on screen.
         */
        public ImageView iconView;
        public TextView titleView;
        public TextView contentView;
        public Button startButton;
        /** The guide screen this adapter belongs to. */
        public final GuideActivity activity = GuideActivity.this;
    }
}
