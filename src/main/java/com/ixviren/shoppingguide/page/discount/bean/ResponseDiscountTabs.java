/*
 * A plain answer bean whose fields are filled from outside and read only through getters.
 * DiscountActivityPresenter treats status 1 with non-null data as success and builds one pager
 * page per TabBean, in list order.
 */
package com.ixviren.shoppingguide.page.discount.bean;

import java.util.List;

/**
 * The server's answer to routes discount/tabs and snap-up/tabs: the tabs of the screen.
 */
public class ResponseDiscountTabs {

    private int status;
    private List<TabBean> data;

    public int getStatus() {
        return status;
    }

    public List<TabBean> getData() {
        return data;
    }

    /**
     * One tab: its id, name and str_param are all handed to DiscountListFragment.newInstance, and
     * the name is also the tab's title in the strip.
     */
    public static class TabBean {

        private int id;
        private String name;
        private String str_param;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getStr_param() {
            return str_param;
        }
    }
}
