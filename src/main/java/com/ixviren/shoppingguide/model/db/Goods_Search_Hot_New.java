/*
 * Extends LitePal's DataSupport, so instances can be saved and queried on the device. The home
 * hot-words request returns a list of these same records, with name and assign read straight from
 * the answer.
 */
package com.ixviren.shoppingguide.model.db;

import org.litepal.crud.DataSupport;

import java.io.Serializable;

/**
 * A hot search word; the one with assign == 1 is shown in the search boxes.
 */
public class Goods_Search_Hot_New extends DataSupport implements Serializable {

    private String name;
    private int assign;

    public String getName() {
        return name;
    }

    public int getAssign() {
        return assign;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAssign(int assign) {
        this.assign = assign;
    }
}
