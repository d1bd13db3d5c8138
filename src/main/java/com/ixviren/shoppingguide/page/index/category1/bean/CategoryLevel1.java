/*
 * Holds one level-1 category as an id and a title; CategoryTabAdapter puts the title on a tab.
 */
package com.ixviren.shoppingguide.page.index.category1.bean;

/**
 * A level-1 category: one tab of the category page.
 */
public class CategoryLevel1 {

    private int c_id;
    private String title;

    public int getC_id() {
        return c_id;
    }

    public String getTitle() {
        return title;
    }

    public void setC_id(int c_id) {
        this.c_id = c_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
