/*
 * The orders answer carries only the data list, with no status field, so callers can judge it by
 * that list alone.
 */
package com.ixviren.shoppingguide.model.response;

import com.ixviren.shoppingguide.model.db.Order_Info;

import java.util.List;

/**
 * The server's answer to an orders request (a list, or the orders found by a number).
 */
public class ResponseOrderList {

    private List<Order_Info> data;

    public List<Order_Info> getData() {
        return data;
    }
}
