/*
 * Once onCreate has run, getInstance returns this object for as long as the process lives. The
 * instance is stored before LitePal is initialized, so both are ready before any other component
 * is created.
 */
package com.ixviren.shoppingguide;

import android.app.Application;

import org.litepal.LitePal;

/**
 * The application: opens the device storage (LitePal) at start-up and hands its context to the
 * utilities that have none.
 */
public class GuideApplication extends Application {

    private static GuideApplication instance;

    /**
     * Returns null if called before onCreate, because the field is assigned nowhere else.
     */
    public static GuideApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LitePal.initialize(this);
    }
}
