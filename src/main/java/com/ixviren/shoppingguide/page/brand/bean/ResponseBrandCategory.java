/*
 * Gson fills a status int and the categories, each with a numeric cid and a name.
 * BrandActivityPresenter passes each cid as its tab page's id.
 */
package com.ixviren.shoppingguide.page.brand.bean;

import java.util.List;

/**
 * The server's answer to route brand/category: the brand categories, one brand tab each.
 */
public class ResponseBrandCategory {

    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int cid;
        private String name;

        public int getCid() {
            return cid;
        }

        public String getName() {
            return name;
        }
    }
}
