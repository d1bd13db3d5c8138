/*
 * A read-only goods item filled by the Gson converter from matching JSON field names. It is
 * serializable and is the base type that favourite items extend with their invalid flag.
 */
package com.ixviren.shoppingguide.model;

import java.io.Serializable;

/**
 * One goods item of a goods list.
 */
public class GoodsBean implements Serializable {

    private String id;
    private String title;
    private String pic;
    private double price;
    private int sales;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public double getPrice() {
        return price;
    }

    public int getSales() {
        return sales;
    }
}
