/*
 * A rush-buy rounds answer: a status int and the rounds as RushBuyRoundBean items, kept in the
 * order the server sent them.
 */
package com.ixviren.shoppingguide.model.response;

import com.ixviren.shoppingguide.model.RushBuyRoundBean;

import java.util.List;

/**
 * The server's answer to the rush-buy rounds request.
 */
public class ResponseRushBuyRound {

    private int status;
    private List<RushBuyRoundBean> data;

    public int getStatus() {
        return status;
    }

    public List<RushBuyRoundBean> getData() {
        return data;
    }
}
