/*
 * A goods list answer: a status int and GoodsBean items. Gson leaves the list null when the server
 * omits data.
 */
package com.ixviren.shoppingguide.model.response;

import com.ixviren.shoppingguide.model.GoodsBean;

import java.util.List;

/**
 * The server's answer to a goods list request.
 */
public class ResponseGoodsList {

    private int status;
    private List<GoodsBean> data;

    public int getStatus() {
        return status;
    }

    public List<GoodsBean> getData() {
        return data;
    }
}
