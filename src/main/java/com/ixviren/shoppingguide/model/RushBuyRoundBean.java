/*
 * A rush-buy round read from JSON: its round key, the text to show, and is_current as an int.
 * There are no setters, so values stay as the server sent them.
 */
package com.ixviren.shoppingguide.model;

import java.io.Serializable;

/**
 * One rush-buy round.
 */
public class RushBuyRoundBean implements Serializable {

    private String round;
    private String round_show;
    private int is_current;

    public String getRound() {
        return round;
    }

    public String getRound_show() {
        return round_show;
    }

    public int getIs_current() {
        return is_current;
    }
}
