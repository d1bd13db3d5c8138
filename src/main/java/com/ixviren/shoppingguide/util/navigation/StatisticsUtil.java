package com.ixviren.shoppingguide.util.navigation;

import android.content.Context;

import com.ixviren.shoppingguide.util.log.LogUtil;

import java.util.Arrays;

/**
 * Stand-in for the analytics service (an outside service that is not rebuilt here): every call
 * only logs what it is handed.
 */
public class StatisticsUtil {

    private static void log(String call, String... values) {
        LogUtil.log("StatisticsUtil-" + call + "-->" + Arrays.toString(values));
    }

    public static void record(Context context, String page) {
        log("record", page);
    }

    public static void report(Context context, String page) {
        log("report", page);
    }

    public static void recordPage(Context context, String page) {
        log("recordPage", page);
    }

    public static void trackPage(Context context, String page) {
        log("trackPage", page);
    }

    public static void onPageStart(Context context, String page) {
        log("onPageStart", page);
    }

    public static void recordPageEnd(Context context, String page) {
        log("recordPageEnd", page);
    }

    public static void onEvent(Context context, String event) {
        log("onEvent", event);
    }

    public static void recordEvent(Context context, String event) {
        log("recordEvent", event);
    }

    public static void onEvent(Context context, String index, String event, String name, String id) {
        log("onEvent", index, event, name, id);
    }

    public static void recordEvent(Context context, String index, String event, String name, String id) {
        log("recordEvent", index, event, name, id);
    }

    public static void recordPageEvent(Context context, String index, String event, String name, String id) {
        log("recordPageEvent", index, event, name, id);
    }

    public static void trackTab(Context context, String index, String event, String name, String id) {
        log("trackTab", index, event, name, id);
    }
}
