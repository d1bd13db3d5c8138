/*
 * Feeds a FragmentStatePagerAdapter from a list of CategoryLevel2Base, with one page per entry.
 * Each page is a new CategoryLevel2Fragment built from its entry and titled with the entry's
 * c_name. The list is held by reference and can be swapped through setData, which then tells the
 * pager to count its pages again.
 */
package com.ixviren.shoppingguide.page.index.category1.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ixviren.shoppingguide.page.index.category1.CategoryLevel2Fragment;
import com.ixviren.shoppingguide.page.index.category1.bean.CategoryLevel2Base;

import java.util.List;

/**
 * One page per level-1 category, listing its level-2 items.
 */
public class CategoryPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Read by getCount, getItem and getPageTitle; it must not be null, and every position the
     * pager passes must lie inside it.
     */
    private List<CategoryLevel2Base> categories;

    public CategoryPagerAdapter(FragmentManager fm, List<CategoryLevel2Base> categories) {
        super(fm);
        this.categories = categories;
    }

    public void setData(List<CategoryLevel2Base> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // The pager base class calls this whenever it needs a page it does not already hold, so
        // each call builds a new fragment.
        return CategoryLevel2Fragment.newInstance(categories.get(position));
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).getC_name();
    }
}
