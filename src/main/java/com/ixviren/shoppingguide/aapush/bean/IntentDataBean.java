/*
 * A serializable pair of an int jump type and a URL string, set and read back unchanged through
 * plain accessors with no checks.
 */
package com.ixviren.shoppingguide.aapush.bean;

import java.io.Serializable;

/**
 * What a push carries: the kind of jump and its address.
 */
public class IntentDataBean implements Serializable {

    private int type;
    private String url;

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
