package com.ixviren.shoppingguide.util.intent;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * Opens the system's network settings (from the net-error view's go-to-settings text).
 */
public class IntentUtil {

    public static void openNetSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void goNetSetting(Context context) {
        openNetSetting(context);
    }

    public static void startSystemIntentActivity(Context context) {
        openNetSetting(context);
    }
}
