/*
 * List of entries with pic, title, subtitle and help_id as strings.
 */
package com.sellavel.greenspider.model.bean;

import java.util.List;

/**
 * 首页租车体验 (Index/help_list)
 */
public class RentCarTiYanBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String pic;
        private String title;
        private String subtitle;
        /**
         * Kept as a String even if its value is numeric, and returned unchanged by its getter.
         */
        private String help_id;

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getHelp_id() {
            return help_id;
        }
    }
}
