/*
 * Holds the home page's recommended offers as a list of ListBean entries, each with image, title,
 * price, car id and rent type, all kept as plain strings.
 */
package com.sellavel.greenspider.model.bean;

import java.util.List;

/**
 * 首页优惠推荐 (Index/prefer_list)
 */
public class YouHuiTuiJianBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String img_pic;
        private String title;
        /**
         * Price stays a string, so any number formatting or arithmetic is left to callers.
         */
        private String price;
        private String car_id;
        private String rent_type;

        public String getImg_pic() {
            return img_pic;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getCar_id() {
            return car_id;
        }

        public String getRent_type() {
            return rent_type;
        }
    }
}
