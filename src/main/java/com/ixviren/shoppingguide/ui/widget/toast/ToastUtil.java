package com.ixviren.shoppingguide.ui.widget.toast;

import android.widget.Toast;

import com.ixviren.shoppingguide.GuideApplication;

/**
 * Shows a short toast through the application's context.
 */
public class ToastUtil {

    public static void show(String msg) {
        Toast.makeText(GuideApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
