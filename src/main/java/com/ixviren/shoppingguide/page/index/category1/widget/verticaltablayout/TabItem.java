/*
 * Builds one tab as a single-line, centred 14sp TextView that fills a VerticalTabItemView, and
 * keeps its own checked flag. setChecked stores the flag and repaints the background and text
 * colours, toggle flips the flag through setChecked, and isChecked reads it. VerticalTabLayout
 * uses setChecked to keep exactly one tab checked at a time.
 */
package com.ixviren.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixviren.shoppingguide.page.index.category2.widget.verticaltablayout.VerticalTabItemView;

/**
 * One tab of a VerticalTabLayout: a centred title, white with red text while checked.
 */
public class TabItem extends VerticalTabItemView {

    /**
     * The background and text colours for the two states; setChecked picks one pair of them.
     */
    private static final int COLOR_CHECKED_BG = Color.WHITE;
    private static final int COLOR_NORMAL_BG = Color.parseColor("#F4F4F4");
    private static final int COLOR_CHECKED_TEXT = Color.parseColor("#E8364A");
    private static final int COLOR_NORMAL_TEXT = Color.parseColor("#333333");

    private TextView titleView;
    private String title;
    private boolean checked;

    public TabItem(Context context, String title) {
        super(context);
        // The title is kept apart from the view, so getTitle returns the string passed in.
        this.title = title;
        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(14.0F);
        titleView.setSingleLine();
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // This must come after titleView is created, because setChecked sets its text colour. It
        // gives every new tab the unchecked look.
        setChecked(false);
    }

    /**
     * This only repaints the tab and does not inform the layout. Selection should go through
     * VerticalTabLayout.setTabSelected so that the layout's selected position stays in step.
     */
    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        setBackgroundColor(checked ? COLOR_CHECKED_BG : COLOR_NORMAL_BG);
        titleView.setTextColor(checked ? COLOR_CHECKED_TEXT : COLOR_NORMAL_TEXT);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    public String getTitle() {
        return title;
    }

    public TextView getTitleView() {
        return titleView;
    }
}
