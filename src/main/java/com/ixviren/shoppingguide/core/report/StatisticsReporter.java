/*
 * Writes each event to the log with a fixed prefix and does nothing else: no event is sent,
 * counted or stored.
 */
package com.ixviren.shoppingguide.core.report;

import com.ixviren.shoppingguide.util.log.LogUtil;

/**
 * Stand-in for the analytics reporter (an outside service that is not rebuilt here): it only logs
 * what it is handed.
 */
public class StatisticsReporter {

    public static void report(String event) {
        LogUtil.log("StatisticsReporter-report-->" + event);
    }
}
