package com.sellavel.greenspider.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 关键字搜索门店 (Shop/getKeywordsShopList)
 */
public class AllSearchShopListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 经广播 (Intent extra) 传递，所以是 Serializable。
     */
    public static class ListBean implements Serializable {

        private String shop_id;
        private String shop_name;
        private String address;
        private String latitude;
        private String longitude;
        private String distance;
        private String is_can_rent;
        private String is_charging;
        private String is_modify;
        private String parking_price;
        private String charging_price;
        private String charge_pile_nums;

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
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

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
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

        public String getParking_price() {
            return parking_price;
        }

        public void setParking_price(String parking_price) {
            this.parking_price = parking_price;
        }

        public String getCharging_price() {
            return charging_price;
        }

        public void setCharging_price(String charging_price) {
            this.charging_price = charging_price;
        }

        public String getCharge_pile_nums() {
            return charge_pile_nums;
        }

        public void setCharge_pile_nums(String charge_pile_nums) {
            this.charge_pile_nums = charge_pile_nums;
        }
    }
}
