/*
 * List of nearby shops. Each entry holds shop_id, shop_name, coordinates, address, distance, three
 * is_* flags, parking and charging prices and charge_pile_nums, all as strings. Besides the
 * no-argument constructor, ListBean has a twelve-argument constructor so that code can build
 * entries directly.
 */
package com.sellavel.greenspider.model.bean;

import java.util.List;

/**
 * 附近门店 (Shop/index)
 */
public class ShopIndexBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String shop_id;
        private String shop_name;
        private String latitude;
        private String longitude;
        private String address;
        private String distance;
        private String is_can_rent;
        private String is_charging;
        private String is_modify;
        private String parking_price;
        private String charging_price;
        private String charge_pile_nums;

        /**
         * Declared because adding the full constructor would otherwise remove the default one.
         */
        public ListBean() {
        }

        /**
         * Every parameter is a String, so swapped arguments still compile. The list ends
         * charge_pile_nums, charging_price, parking_price, which is the reverse of the field
         * order; match callers to the parameter list, not to the fields.
         */
        public ListBean(String shop_id, String shop_name, String latitude, String longitude, String address,
                        String distance, String is_can_rent, String is_charging, String is_modify,
                        String charge_pile_nums, String charging_price, String parking_price) {
            this.shop_id = shop_id;
            this.shop_name = shop_name;
            // latitude comes before longitude, in the same order as the fields.
            this.latitude = latitude;
            this.longitude = longitude;
            this.address = address;
            this.distance = distance;
            // The three flags follow distance in the order is_can_rent, is_charging, is_modify.
            this.is_can_rent = is_can_rent;
            this.is_charging = is_charging;
            this.is_modify = is_modify;
            // From here the assignments follow the parameter order, which is reversed from the
            // field declarations.
            this.charge_pile_nums = charge_pile_nums;
            this.charging_price = charging_price;
            this.parking_price = parking_price;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getAddress() {
            return address;
        }

        public String getDistance() {
            return distance;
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

        public String getParking_price() {
            return parking_price;
        }

        public String getCharging_price() {
            return charging_price;
        }

        public String getCharge_pile_nums() {
            return charge_pile_nums;
        }
    }
}
