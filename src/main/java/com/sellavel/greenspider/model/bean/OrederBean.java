/*
 * Paged list of the user's orders: all_paging and a list of orders, each with order_id, order_no,
 * status, total_price, car_deposit and the cars it covers. Each car entry splits the rent start
 * and end into city, address, day, week and date fields, plus rent_day and car_nums, all as
 * strings. Each part is therefore read separately rather than parsed out of one date value.
 */
package com.sellavel.greenspider.model.bean;

import java.util.List;

/**
 * 我的订单列表 (MyOrder/order_list)
 */
public class OrederBean {

    /**
     * A String, so comparing it with the current page needs parsing first.
     */
    private String all_paging;
    private List<ListBean> list;

    public String getAll_paging() {
        return all_paging;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String order_id;
        private String order_no;
        /**
         * status is a String, so any branching on it compares text values.
         */
        private String status;
        /**
         * total_price and car_deposit are separate strings; no sum or check links them here.
         */
        private String total_price;
        private String car_deposit;
        /**
         * One order can hold several cars; the list is null when the data lacks it.
         */
        private List<CarListBean> car_list;

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getStatus() {
            return status;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getCar_deposit() {
            return car_deposit;
        }

        public List<CarListBean> getCar_list() {
            return car_list;
        }

        public static class CarListBean {

            private String car_img;
            private String car_type;
            private String car_name;
            /**
             * Start and end come as parallel groups of city, address, day, week and date; when
             * adding a field to one group, keep the rent_start_* and rent_end_* sets in step.
             */
            private String rent_start_city;
            private String rent_start_address;
            private String rent_end_city;
            private String rent_end_address;
            private String rent_start_day;
            private String rent_start_week;
            private String rent_start_date;
            private String rent_end_day;
            private String rent_end_week;
            private String rent_end_date;
            /**
             * Comes as its own field and is not computed here from the start and end dates.
             */
            private String rent_day;
            /**
             * car_nums is text like the other counts; parse it before any arithmetic.
             */
            private String car_nums;

            public String getCar_img() {
                return car_img;
            }

            public String getCar_type() {
                return car_type;
            }

            public String getCar_name() {
                return car_name;
            }

            public String getRent_start_city() {
                return rent_start_city;
            }

            public String getRent_start_address() {
                return rent_start_address;
            }

            public String getRent_end_city() {
                return rent_end_city;
            }

            public String getRent_end_address() {
                return rent_end_address;
            }

            public String getRent_start_day() {
                return rent_start_day;
            }

            public String getRent_start_week() {
                return rent_start_week;
            }

            public String getRent_start_date() {
                return rent_start_date;
            }

            public String getRent_end_day() {
                return rent_end_day;
            }

            public String getRent_end_week() {
                return rent_end_week;
            }

            public String getRent_end_date() {
                return rent_end_date;
            }

            public String getRent_day() {
                return rent_day;
            }

            public String getCar_nums() {
                return car_nums;
            }
        }
    }
}
