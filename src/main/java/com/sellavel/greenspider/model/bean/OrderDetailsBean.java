/*
 * Holds one order as a nested tree: a top-level result string plus an InfoBean, which in turn owns
 * a list of CarListBean entries, one per car line. Every leaf value, including prices, counts and
 * dates, is stored as a String, so any arithmetic or date handling must parse it first. Each field
 * sits behind a plain getter and setter with no validation, and every field starts as null until
 * its setter runs. Setters keep the given objects by reference, so the list returned by
 * getCar_list is the same instance that was passed to setCar_list.
 */
package com.sellavel.greenspider.model.bean;

import java.util.List;

public class OrderDetailsBean {

    /**
     * Kept as raw text; nothing in this class reads it or ties it to whether info is present.
     */
    private String result;
    /**
     * Null until setInfo is called, so callers reading nested values must check it first.
     */
    private InfoBean info;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Static nested class, so it can be created without an enclosing OrderDetailsBean; it carries
     * the order-level values and the per-car list.
     */
    public static class InfoBean {

        /**
         * order_id and order_no are independent strings; nothing here links or checks one against
         * the other.
         */
        private String order_id;
        private String order_no;
        private String status;
        private String create_time;
        /**
         * total_price and coupon_money stay as text and no net amount is computed here; for total
         * "300" and coupon "50" the caller must parse both before subtracting to get 250.
         */
        private String total_price;
        private String coupon_money;
        /**
         * Null until set and possibly empty, so check for null before iterating.
         */
        private List<CarListBean> car_list;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getCoupon_money() {
            return coupon_money;
        }

        public void setCoupon_money(String coupon_money) {
            this.coupon_money = coupon_money;
        }

        /**
         * Returns the stored list itself rather than a copy, so changes made through it alter this
         * bean.
         */
        public List<CarListBean> getCar_list() {
            return car_list;
        }

        /**
         * Keeps the caller's list reference, so later edits to that list also show up here.
         */
        public void setCar_list(List<CarListBean> car_list) {
            this.car_list = car_list;
        }

        /**
         * One car line within the order; static, so instances exist independently of any InfoBean.
         */
        public static class CarListBean {

            /**
             * Two separate identifiers held as text; the class never relates one to the other.
             */
            private String order_car_id;
            private String car_id;
            private String car_name;
            private String car_img;
            private String car_type;
            private String car_weight;
            /**
             * Numeric-looking values such as this one and car_weight stay strings; compare them
             * only after parsing, since text order puts "10" before "9".
             */
            private String car_max_nums;
            /**
             * Stored independently of the start and end dates; nothing here recomputes it or
             * checks it against them.
             */
            private String rent_day;
            /**
             * The start moment is split over three strings (date, day, week); each has its own
             * setter and this class does not keep them consistent.
             */
            private String rent_start_date;
            private String rent_start_day;
            private String rent_start_week;
            /**
             * The end moment mirrors the three-part start layout and is just as unchecked.
             */
            private String rent_end_date;
            private String rent_end_day;
            private String rent_end_week;
            /**
             * car_nums and driver_nums are independent counts held as text.
             */
            private String car_nums;
            private String driver_nums;
            /**
             * Start and end each carry a city and an address string; nothing ties them to the shop
             * ids below.
             */
            private String rent_start_city;
            private String rent_start_address;
            private String rent_end_city;
            private String rent_end_address;
            /**
             * get_shop_id and return_shop_id are set separately, so the class allows them to be
             * equal or different.
             */
            private String get_shop_id;
            private String return_shop_id;
            /**
             * car_price, driver_price and deposit are amounts in text form and no per-car total is
             * derived; adding "200" and "100" needs parsing first, because joining the strings
             * yields "200100".
             */
            private String car_price;
            private String driver_price;
            private String deposit;
            /**
             * get_time and return_time are free text with no enforced format.
             */
            private String get_time;
            private String return_time;

            /**
             * Each getter returns its field as stored, which is null until the matching setter
             * runs.
             */
            public String getOrder_car_id() {
                return order_car_id;
            }

            public void setOrder_car_id(String order_car_id) {
                this.order_car_id = order_car_id;
            }

            public String getCar_id() {
                return car_id;
            }

            public void setCar_id(String car_id) {
                this.car_id = car_id;
            }

            public String getCar_name() {
                return car_name;
            }

            public void setCar_name(String car_name) {
                this.car_name = car_name;
            }

            public String getCar_img() {
                return car_img;
            }

            public void setCar_img(String car_img) {
                this.car_img = car_img;
            }

            public String getCar_type() {
                return car_type;
            }

            public void setCar_type(String car_type) {
                this.car_type = car_type;
            }

            public String getCar_weight() {
                return car_weight;
            }

            public void setCar_weight(String car_weight) {
                this.car_weight = car_weight;
            }

            public String getCar_max_nums() {
                return car_max_nums;
            }

            public void setCar_max_nums(String car_max_nums) {
                this.car_max_nums = car_max_nums;
            }

            public String getRent_day() {
                return rent_day;
            }

            public void setRent_day(String rent_day) {
                this.rent_day = rent_day;
            }

            public String getRent_start_date() {
                return rent_start_date;
            }

            public void setRent_start_date(String rent_start_date) {
                this.rent_start_date = rent_start_date;
            }

            public String getRent_start_day() {
                return rent_start_day;
            }

            public void setRent_start_day(String rent_start_day) {
                this.rent_start_day = rent_start_day;
            }

            public String getRent_start_week() {
                return rent_start_week;
            }

            public void setRent_start_week(String rent_start_week) {
                this.rent_start_week = rent_start_week;
            }

            public String getRent_end_date() {
                return rent_end_date;
            }

            public void setRent_end_date(String rent_end_date) {
                this.rent_end_date = rent_end_date;
            }

            public String getRent_end_day() {
                return rent_end_day;
            }

            public void setRent_end_day(String rent_end_day) {
                this.rent_end_day = rent_end_day;
            }

            public String getRent_end_week() {
                return rent_end_week;
            }

            public void setRent_end_week(String rent_end_week) {
                this.rent_end_week = rent_end_week;
            }

            public String getCar_nums() {
                return car_nums;
            }

            public void setCar_nums(String car_nums) {
                this.car_nums = car_nums;
            }

            public String getDriver_nums() {
                return driver_nums;
            }

            public void setDriver_nums(String driver_nums) {
                this.driver_nums = driver_nums;
            }

            public String getRent_start_city() {
                return rent_start_city;
            }

            public void setRent_start_city(String rent_start_city) {
                this.rent_start_city = rent_start_city;
            }

            public String getRent_start_address() {
                return rent_start_address;
            }

            public void setRent_start_address(String rent_start_address) {
                this.rent_start_address = rent_start_address;
            }

            public String getRent_end_city() {
                return rent_end_city;
            }

            public void setRent_end_city(String rent_end_city) {
                this.rent_end_city = rent_end_city;
            }

            public String getRent_end_address() {
                return rent_end_address;
            }

            public void setRent_end_address(String rent_end_address) {
                this.rent_end_address = rent_end_address;
            }

            public String getGet_shop_id() {
                return get_shop_id;
            }

            public void setGet_shop_id(String get_shop_id) {
                this.get_shop_id = get_shop_id;
            }

            public String getReturn_shop_id() {
                return return_shop_id;
            }

            public void setReturn_shop_id(String return_shop_id) {
                this.return_shop_id = return_shop_id;
            }

            public String getCar_price() {
                return car_price;
            }

            public void setCar_price(String car_price) {
                this.car_price = car_price;
            }

            public String getDriver_price() {
                return driver_price;
            }

            public void setDriver_price(String driver_price) {
                this.driver_price = driver_price;
            }

            public String getDeposit() {
                return deposit;
            }

            public void setDeposit(String deposit) {
                this.deposit = deposit;
            }

            public String getGet_time() {
                return get_time;
            }

            public void setGet_time(String get_time) {
                this.get_time = get_time;
            }

            public String getReturn_time() {
                return return_time;
            }

            /**
             * Like every setter here, it assigns without validation, so empty or malformed text is
             * kept as is.
             */
            public void setReturn_time(String return_time) {
                this.return_time = return_time;
            }
        }
    }
}
