/*
 * Used both for brand list pages and, taking the first item, for a single brand's detail header: a
 * status int and brands with id, name, logo address and goods.
 */
package com.ixviren.shoppingguide.page.brand.bean;

import com.ixviren.shoppingguide.model.GoodsBean;

import java.util.List;

/**
 * The server's answer to route brand/list: brands with their logo and goods.
 */
public class ResponseBrandList {

    private int status;
    private List<BrandBean> data;

    public int getStatus() {
        return status;
    }

    public List<BrandBean> getData() {
        return data;
    }

    public static class BrandBean {
        private String id;
        private String name;
        private String logo;
        /**
         * May be null; BrandListAdapter treats null as empty and shows at most three items.
         */
        private List<GoodsBean> goods;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }
    }
}
