/*
 * Holds one shop's car list. Each entry carries car_id, pic, classname, car_type, weight,
 * price_label, price, oprice and is_collection, all as strings. It has the same field set as
 * CarTypeListBean.CarListBean but is a separate type, so the two cannot be used in place of each
 * other.
 */
package com.sellavel.greenspider.model;

import java.util.List;

/**
 * 门店车辆列表 (Car/shop_car_list)
 */
public class ShopCarListBean {

    /**
     * getCar_list returns null if the field was never set, and otherwise the stored list itself.
     */
    private List<CarListBean> car_list;

    public List<CarListBean> getCar_list() {
        return car_list;
    }

    public static class CarListBean {

        private String car_id;
        private String pic;
        private String classname;
        private String car_type;
        private String weight;
        private String price_label;
        private String price;
        private String oprice;
        /**
         * A String flag, so callers compare text rather than a boolean.
         */
        private String is_collection;

        public String getCar_id() {
            return car_id;
        }

        public String getPic() {
            return pic;
        }

        public String getClassname() {
            return classname;
        }

        public String getCar_type() {
            return car_type;
        }

        public String getWeight() {
            return weight;
        }

        public String getPrice_label() {
            return price_label;
        }

        public String getPrice() {
            return price;
        }

        public String getOprice() {
            return oprice;
        }

        public String getIs_collection() {
            return is_collection;
        }
    }
}
