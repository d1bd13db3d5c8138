/*
 * Carries the single item_num_id parameter for a request for an item's detail images. The field is
 * package-private, so it is also reachable without the getter and setter.
 */
package com.ixviren.shoppingguide.model.request;

/**
 * description:获取网页标签内所有的detail图片（商品详情页的所有图片）
 *
 */
public class RequestDetailPic {

    String item_num_id;

    public String getItem_num_id() {
        return item_num_id;
    }

    public void setItem_num_id(String item_num_id) {
        this.item_num_id = item_num_id;
    }
}
