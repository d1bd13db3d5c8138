package com.ixviren.shoppingguide.util;

import android.content.Context;
import android.view.View;

/**
 * Fades a title bar in while its page scrolls down: transparent at the top, opaque once the page
 * has scrolled past the bar's height.
 */
public class ScrollTitleUtil {

    public static void updateTitle(Context context, int y, int oldy, View title) {
        int height = title.getHeight();
        float alpha = y <= 0 ? 0f : (y >= height ? 1f : (float) y / height);
        title.setAlpha(alpha);
    }
}
