/*
 * Holds one level-1 category's id, its name and its list of CategoryLevel2 items. The name titles
 * a page in CategoryPagerAdapter, and the whole object is passed to
 * CategoryLevel2Fragment.newInstance. Because it is Serializable, serializing it also requires the
 * CategoryLevel2 items to be serializable.
 */
package com.ixviren.shoppingguide.page.index.category1.bean;

import com.ixviren.shoppingguide.page.index.category.bean.CategoryLevel2;

import java.io.Serializable;
import java.util.List;

/**
 * The items of one level-1 category's page.
 */
public class CategoryLevel2Base implements Serializable {

    private int c_id;
    private String c_name;
    private List<CategoryLevel2> categoryLevel2;

    public int getC_id() {
        return c_id;
    }

    public String getC_name() {
        return c_name;
    }

    public List<CategoryLevel2> getCategoryLevel2() {
        return categoryLevel2;
    }

    public void setC_id(int c_id) {
        this.c_id = c_id;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public void setCategoryLevel2(List<CategoryLevel2> categoryLevel2) {
        this.categoryLevel2 = categoryLevel2;
    }
}
