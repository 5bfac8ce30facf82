/*
 * Keyword search results for shops: a list of entries, each with id, name, address, coordinates,
 * distance, three is_* flags, prices and charge_pile_nums. Only the entry class is Serializable,
 * so a single entry can be put into an Intent while the outer wrapper cannot.
 */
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

    /**
     * 经广播 (Intent extra) 传递，所以是 Serializable。
     */
    public static class ListBean implements Serializable {

        private String shop_id;
        private String shop_name;
        private String address;
        /**
         * latitude and longitude are strings; code using them as coordinates must parse them, and
         * a null or non-numeric value fails at that parse.
         */
        private String latitude;
        private String longitude;
        /**
         * Kept as the string received; this class does not parse or convert it.
         */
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

        public String getShop_name() {
            return shop_name;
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
