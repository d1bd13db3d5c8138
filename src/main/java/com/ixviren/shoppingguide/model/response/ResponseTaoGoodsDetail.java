/*
 * Holds a reply to the detail-image request. The top-level v, api and ret values sit beside a
 * nested DataBean whose pages and images lists carry the payload. Nothing here sets defaults, so
 * any field or list stays null until a setter fills it, and callers must check before iterating.
 */
package com.ixviren.shoppingguide.model.response;

import java.util.List;

/**
 * description:获取网页标签内所有的detail图片（商品详情页的所有图片）
 *
 */
public class ResponseTaoGoodsDetail {

    private String v;
    private String api;
    private List<String> ret;
    private DataBean data;

    public String getApi() {
        return api;
    }

    public DataBean getData() {
        return data;
    }

    public List<String> getRet() {
        return ret;
    }

    public String getV() {
        return v;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setRet(List<String> ret) {
        this.ret = ret;
    }

    public void setV(String v) {
        this.v = v;
    }

    /**
     * DataBean keeps the two string lists separate. Its getters return the stored list references
     * themselves, so changes a caller makes to a returned list show up in this object.
     */
    public static class DataBean {
        private List<String> pages;
        private List<String> images;

        public List<String> getImages() {
            return images;
        }

        public List<String> getPages() {
            return pages;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public void setPages(List<String> pages) {
            this.pages = pages;
        }
    }
}
