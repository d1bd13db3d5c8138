/*
 * Supplies VerticalTabLayout with one TabItem per CategoryLevel1, titled with the category's title
 * and built with the given context. The layout reads getCount and then calls getTab once per
 * position whenever an adapter is set, so every call makes a new view.
 */
package com.ixviren.shoppingguide.page.index.category1.adapter;

import android.content.Context;

import com.ixviren.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.ixviren.shoppingguide.page.index.category1.widget.verticaltablayout.TabItem;
import com.ixviren.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;

import java.util.List;

/**
 * One tab of the level-1 list per level-1 category, showing its name.
 */
public class CategoryTabAdapter implements VerticalTabLayout.TabAdapter {

    private final Context context;
    /**
     * Held by reference; the positions passed to getTab index straight into it.
     */
    private final List<CategoryLevel1> categories;

    public CategoryTabAdapter(Context context, List<CategoryLevel1> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public TabItem getTab(int position) {
        return new TabItem(context, categories.get(position).getTitle());
    }
}
