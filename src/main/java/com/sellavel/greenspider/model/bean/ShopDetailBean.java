/*
 * Shop detail under info: shop_name, score, comment_counts, charging and parking data, address,
 * coordinates, three is_* flags, an img_slide image list, kefu_tel and a comment list. Every
 * scalar value is a String.
 */
package com.sellavel.greenspider.model.bean;

import java.util.List;

/**
 * 门店详情 (Shop/shop_detail)
 */
public class ShopDetailBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private String shop_name;
        private String score;
        private String comment_counts;
        private String charge_pile_nums;
        private String charging_price;
        private String parking_price;
        private String address;
        /**
         * latitude and longitude are strings; a null or non-numeric value fails when parsed as a
         * number.
         */
        private String latitude;
        private String longitude;
        private String is_can_rent;
        private String is_charging;
        private String is_modify;
        /**
         * A list of strings that may be null or empty; the getter returns the stored list itself.
         */
        private List<String> img_slide;
        private String kefu_tel;
        /**
         * Its items expose only heading, so these comments carry less data than
         * ChooseCarDetailBean's comment entries.
         */
        private List<CommentListBean> comment_list;

        public String getShop_name() {
            return shop_name;
        }

        public String getScore() {
            return score;
        }

        /**
         * Stored apart from comment_list and not checked against its size.
         */
        public String getComment_counts() {
            return comment_counts;
        }

        public String getCharge_pile_nums() {
            return charge_pile_nums;
        }

        public String getCharging_price() {
            return charging_price;
        }

        public String getParking_price() {
            return parking_price;
        }

        public String getAddress() {
            return address;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getIs_can_rent() {
            return is_can_rent;
        }

        public String getIs_charging() {
            return is_charging;
        }

        public String getIs_modify() {
            return is_modify;
        }

        public List<String> getImg_slide() {
            return img_slide;
        }

        public String getKefu_tel() {
            return kefu_tel;
        }

        public List<CommentListBean> getComment_list() {
            return comment_list;
        }

        public static class CommentListBean {

            /**
             * The only field of a detail comment; anything else in the data for a comment is not
             * kept here.
             */
            private String heading;

            public String getHeading() {
                return heading;
            }
        }
    }
}
