/*
 * Holds the nine index response as IndexNinePresenter reads it. Only status 1 with non-null data
 * counts as success. The navigation list then feeds the four-column grid, and the tabs list feeds
 * the pager. A null or empty tabs list shows the empty view.
 */
package com.ixviren.shoppingguide.page.index.nine.bean;

import java.util.List;

/**
 * The server's answer for the nine page: its top navigation and its tabs.
 */
public class ResponseNineNew {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<NavigationBean> navigation;
        private List<NineNewTabBean> tabs;

        public List<NavigationBean> getNavigation() {
            return navigation;
        }

        public List<NineNewTabBean> getTabs() {
            return tabs;
        }
    }

    /** One entry of the top navigation: a picture, a title and the jump it opens. */
    public static class NavigationBean {
        private String title;
        private String pic;
        /**
         * jump_type and jump_value go unchanged to IntentHelper.jump when the entry is tapped.
         */
        private int jump_type;
        private String jump_value;

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public int getJump_type() {
            return jump_type;
        }

        public String getJump_value() {
            return jump_value;
        }
    }
}
