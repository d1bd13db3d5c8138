package com.ixviren.shoppingguide.model.response;

import com.ixviren.shoppingguide.model.GoodsBean;

import java.util.List;

/**
 * The server's answer to a goods list request.
 */
public class ResponseGoodsList {

    private int status;
    private int total;
    private List<GoodsBean> data;

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public List<GoodsBean> getData() {
        return data;
    }
}
