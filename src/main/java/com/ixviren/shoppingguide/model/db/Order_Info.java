/*
 * A single type serves both as the JSON element of order answers and, through DataSupport, as a
 * LitePal record. Number, goods title, amount and status name are read-only here.
 */
package com.ixviren.shoppingguide.model.db;

import org.litepal.crud.DataSupport;

/**
 * An order: as the server answers it, and as it is kept on the device once found by its number.
 */
public class Order_Info extends DataSupport {

    private String order_no;
    private String goods_title;
    private double amount;
    private String status_name;

    public String getOrder_no() {
        return order_no;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public double getAmount() {
        return amount;
    }

    public String getStatus_name() {
        return status_name;
    }
}
