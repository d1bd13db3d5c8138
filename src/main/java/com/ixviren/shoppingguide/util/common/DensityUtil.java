package com.ixviren.shoppingguide.util.common;

import android.content.res.Resources;

/**
 * dp to px by the screen's density.
 */
public class DensityUtil {

    public static int dip2px(double dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5);
    }

    public static int dp2px(double dp) {
        return dip2px(dp);
    }
}
