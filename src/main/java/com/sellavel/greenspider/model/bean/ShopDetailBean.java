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

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {

        private String shop_name;
        private String score;
        private String comment_counts;
        private String charge_pile_nums;
        private String charging_price;
        private String parking_price;
        private String address;
        private String latitude;
        private String longitude;
        private String is_can_rent;
        private String is_charging;
        private String is_modify;
        private List<String> img_slide;
        private String kefu_tel;
        private List<CommentListBean> comment_list;

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getComment_counts() {
            return comment_counts;
        }

        public void setComment_counts(String comment_counts) {
            this.comment_counts = comment_counts;
        }

        public String getCharge_pile_nums() {
            return charge_pile_nums;
        }

        public void setCharge_pile_nums(String charge_pile_nums) {
            this.charge_pile_nums = charge_pile_nums;
        }

        public String getCharging_price() {
            return charging_price;
        }

        public void setCharging_price(String charging_price) {
            this.charging_price = charging_price;
        }

        public String getParking_price() {
            return parking_price;
        }

        public void setParking_price(String parking_price) {
            this.parking_price = parking_price;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getIs_can_rent() {
            return is_can_rent;
        }

        public void setIs_can_rent(String is_can_rent) {
            this.is_can_rent = is_can_rent;
        }

        public String getIs_charging() {
            return is_charging;
        }

        public void setIs_charging(String is_charging) {
            this.is_charging = is_charging;
        }

        public String getIs_modify() {
            return is_modify;
        }

        public void setIs_modify(String is_modify) {
            this.is_modify = is_modify;
        }

        public List<String> getImg_slide() {
            return img_slide;
        }

        public void setImg_slide(List<String> img_slide) {
            this.img_slide = img_slide;
        }

        public String getKefu_tel() {
            return kefu_tel;
        }

        public void setKefu_tel(String kefu_tel) {
            this.kefu_tel = kefu_tel;
        }

        public List<CommentListBean> getComment_list() {
            return comment_list;
        }

        public void setComment_list(List<CommentListBean> comment_list) {
            this.comment_list = comment_list;
        }

        public static class CommentListBean {

            private String heading;

            public String getHeading() {
                return heading;
            }

            public void setHeading(String heading) {
                this.heading = heading;
            }
        }
    }
}
