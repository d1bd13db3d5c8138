/*
 * A tab's id and title, only read after being filled; Serializable so it can travel whole in a
 * Bundle or Intent.
 */
package com.ixviren.shoppingguide.page.index.nine.bean;

import java.io.Serializable;

/**
 * One tab of the nine page.
 */
public class NineNewTabBean implements Serializable {

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
