/*
 * Serves pages and titles from two lists by the same index. Both lists are kept by reference, not
 * copied, so later changes to them show through. The page count comes from pages alone, so titles
 * must be at least as long.
 */
package com.ixviren.shoppingguide.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * A pager of the given pages, each titled for the tab strip over it.
 */
public class FragmentListPagerAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> pages;
    private final List<? extends CharSequence> titles;

    public FragmentListPagerAdapter(FragmentManager fm, List<? extends Fragment> pages,
                                    List<? extends CharSequence> titles) {
        super(fm);
        this.pages = pages;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Hands back the prebuilt fragment for that index; no page is created here.
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
