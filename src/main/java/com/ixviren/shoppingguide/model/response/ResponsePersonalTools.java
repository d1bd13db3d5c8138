/*
 * A tool grid answer: a status int and entries, each with a title, an icon address and a jump
 * given as an int type plus a text value. ResponsePersonalPoint reuses the same entry type for its
 * three panel entries.
 */
package com.ixviren.shoppingguide.model.response;

import java.util.List;

/**
 * The server's answer with the entries of a personal centre grid.
 */
public class ResponsePersonalTools {

    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** An entry: its title, icon and jump. */
    public static class DataBean {

        private String title;
        private String icon;
        private int jump_type;
        private String jump_value;

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public int getJump_type() {
            return jump_type;
        }

        public String getJump_value() {
            return jump_value;
        }
    }
}
