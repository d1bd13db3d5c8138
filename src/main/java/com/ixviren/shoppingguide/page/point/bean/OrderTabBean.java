/*
 * Holds a tab's label and status; MyOrderListActivity fills both, and the status both picks the
 * kind of fragment and is sent to the server as the order filter.
 */
package com.ixviren.shoppingguide.page.point.bean;

import java.io.Serializable;

/**
 * One tab of the orders screen: a server order status, or the orders kept on the device.
 */
public class OrderTabBean implements Serializable {

    private String tabName;
    private int status;

    public String getTabName() {
        return tabName;
    }

    public int getStatus() {
        return status;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
