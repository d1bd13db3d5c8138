package com.ixviren.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixviren.shoppingguide.util.common.DensityUtil;

/**
 * Horizontally scrolling strip of text tabs over a ViewPager: one tab per page, a tap pages the
 * pager, paging selects the tab and scrolls it into view.
 */
public class CustomTabLayout extends HorizontalScrollView {

    private static final int COLOR_SELECTED = Color.WHITE;
    private static final int COLOR_NORMAL = Color.parseColor("#B3FFFFFF");

    private LinearLayout tabsContainer;
    private ViewPager viewPager;
    private float selectedTextSize = 14.0F;
    private float normalTextSize = 14.0F;
    private int scrollOffset;
    private int selectedPosition;

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        int padding = DensityUtil.dip2px(10.0);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        selectTab(viewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        selectedPosition = position;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == position;
            tab.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectedTextSize : normalTextSize);
        }
        post(new Runnable() {
            @Override
            public void run() {
                View tab = tabsContainer.getChildAt(selectedPosition);
                if (tab != null) {
                    smoothScrollTo(Math.max(0, tab.getLeft() - scrollOffset), 0);
                }
            }
        });
    }

    public void setTabTextSize(float selectedSp, float normalSp) {
        this.selectedTextSize = selectedSp;
        this.normalTextSize = normalSp;
        selectTab(selectedPosition);
    }

    public void setScrollOffset(int px) {
        this.scrollOffset = px;
    }

    public int getTabCount() {
        return tabsContainer.getChildCount();
    }

    public CharSequence getTabText(int position) {
        return ((TextView) tabsContainer.getChildAt(position)).getText();
    }
}
