// Small stand-in for the SwipeToLoadLayout library (com.aspsine:swipetoloadlayout), not served by Maven Central.
package com.aspsine.swipetoloadlayout;

/** Told when a pull (or setRefreshing(true)) starts a refresh. */
public interface OnRefreshListener {
    void onRefresh();
}
