/*
 * Scrolls a vertical column of TabItems that a TabAdapter builds, keeping one of them checked.
 * setTabAdapter rebuilds the column and selects the first tab. Taps and calls from code both go
 * through setTabSelected, which checks the tab, scrolls it toward the middle and reports to the
 * listener. The tab height and the listener must be set before setTabAdapter to take effect on the
 * first build.
 */
package com.ixviren.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Vertical list of TabItems made by a TabAdapter; one is selected at a time and a tap selects it.
 */
public class VerticalTabLayout extends ScrollView {

    public interface TabAdapter {
        int getCount();

        TabItem getTab(int position);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(TabItem tab, int position);

        void onTabReselected(TabItem tab, int position);
    }

    private LinearLayout tabsContainer;
    private OnTabSelectedListener onTabSelectedListener;
    /**
     * The height given to each tab's layout params when the column is built; changing it later
     * does not resize tabs already added.
     */
    private int tabHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
    /**
     * -1 means nothing is selected yet, so the first selection after a rebuild counts as a new
     * selection rather than a reselection.
     */
    private int selectedPosition = -1;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        // The ScrollView holds only this vertical LinearLayout; the tabs are its children, and a
        // tab's index there is its position.
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.VERTICAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTabHeight(int px) {
        this.tabHeight = px;
    }

    public void setTabAdapter(TabAdapter adapter) {
        // Old tabs and the old selection are dropped, so positions start again at 0.
        tabsContainer.removeAllViews();
        selectedPosition = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Copied to a final local so that each click listener keeps its own position.
            final int position = i;
            TabItem tab = adapter.getTab(i);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTabSelected(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, tabHeight));
        }
        // An empty adapter leaves nothing selected and calls no listener.
        if (getTabCount() > 0) {
            setTabSelected(0);
        }
    }

    public void setTabSelected(int position) {
        // For a position outside the column, getChildAt returns null, so the call does nothing.
        final TabItem tab = getTabAt(position);
        if (tab == null) {
            return;
        }
        // Read before selectedPosition changes, so tapping the already selected tab reports
        // onTabReselected.
        boolean reselected = position == selectedPosition;
        selectedPosition = position;
        for (int i = 0; i < getTabCount(); i++) {
            getTabAt(i).setChecked(i == position);
        }
        // Posted so that the scroll uses the tab's laid-out top and height. It centres the tab: in
        // a 600px view, a 100px tab at top 400 gives 400 - 250 = 150. A tab near the top gives a
        // negative value, which is clamped to 0.
        post(new Runnable() {
            @Override
            public void run() {
                int y = tab.getTop() - (getHeight() - tab.getHeight()) / 2;
                smoothScrollTo(0, Math.max(0, y));
            }
        });
        // The listener hears about the change only after the checks are set, and it hears about it
        // even when the call came from code rather than from a tap.
        if (onTabSelectedListener != null) {
            if (reselected) {
                onTabSelectedListener.onTabReselected(tab, position);
            } else {
                onTabSelectedListener.onTabSelected(tab, position);
            }
        }
    }

    public int getSelectedTabPosition() {
        return selectedPosition;
    }

    public int getTabCount() {
        return tabsContainer.getChildCount();
    }

    /**
     * Casts each child to TabItem, so the column must hold only TabItems.
     */
    public TabItem getTabAt(int position) {
        return (TabItem) tabsContainer.getChildAt(position);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.onTabSelectedListener = listener;
    }
}
