/*
 * Supplies a fixed, caller-owned list of fragments to a ViewPager as pages, one page per list
 * entry in list order. It overrides both destroyItem overloads so that a page's fragment is not
 * detached when it scrolls out of range.
 */
package com.galdedor.android.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class MainAdapter extends FragmentPagerAdapter {

    public FragmentManager fragmentManager;
    public List<Fragment> fragments;

    /**
     * The list is held by reference, so the adapter sees later changes to it. getCount and getItem
     * read it directly.
     */
    public MainAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    // Pages are kept alive: nothing is destroyed
    @Override
    public void destroyItem(@NonNull View container, int position, @NonNull Object object) {
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }
}
