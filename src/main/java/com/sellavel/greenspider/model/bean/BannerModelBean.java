/*
 * Slideshow data: a list of entries, each with pic, title, url and subtitle as strings.
 */
package com.sellavel.greenspider.model.bean;

import java.util.List;

/**
 * 首页轮播 (index/index_slide_imgs)
 */
public class BannerModelBean {

    /**
     * Null when not set; getList returns the stored list itself, so changes made to it show in
     * this bean.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String pic;
        private String title;
        private String url;
        private String subtitle;

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getSubtitle() {
            return subtitle;
        }
    }
}
