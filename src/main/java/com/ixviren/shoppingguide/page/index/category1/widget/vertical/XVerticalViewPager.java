/*
 * Makes a ViewPager react to vertical drags by rescaling each touch's y into x and its x into y
 * before the pager's own handling. A drag up the view therefore reads as a drag to the left.
 */
package com.ixviren.shoppingguide.page.index.category1.widget.vertical;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that pages vertically: touches are handed to the pager with x and y swapped
 * (its pages slide by VerticalPageTransformer).
 */
public class XVerticalViewPager extends ViewPager {

    public XVerticalViewPager(Context context) {
        super(context);
    }

    public XVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The coordinates are rescaled rather than only swapped, so points stay inside the view: in a
     * 1080x1920 view, (0, 1920) becomes (1080, 0) and the centre (540, 960) stays put. The event
     * is changed in place and returned.
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // A second swap restores the original point, since each axis is scaled there and back.
        // When the pager does not intercept, the children get the touch at its real place.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
