/*
 * Used as the answer to both the favourites list request and the delete request: a status int plus
 * items that extend GoodsBean with one extra flag.
 */
package com.ixviren.shoppingguide.model.response;

import com.ixviren.shoppingguide.model.GoodsBean;

import java.util.List;

/**
 * The server's answer with a user's favourite goods.
 */
public class ResponseCollectList {

    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** A favourite goods item; invalid is 1 when the goods is no longer on offer. */
    public static class DataBean extends GoodsBean {

        /**
         * Read as an int, so isInvalid is true only for exactly 1; 0, 2 or a missing field all
         * count as valid.
         */
        private int invalid;

        public boolean isInvalid() {
            return invalid == 1;
        }
    }
}
