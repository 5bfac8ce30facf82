package com.sellavel.greenspider.model.bean;

import java.util.List;

/**
 * 我的订单列表 (MyOrder/order_list)
 */
public class OrederBean {

    private String all_paging;
    private List<ListBean> list;

    public String getAll_paging() {
        return all_paging;
    }

    public void setAll_paging(String all_paging) {
        this.all_paging = all_paging;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String order_id;
        private String order_no;
        private String status;
        private String total_price;
        private String car_deposit;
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

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getCar_deposit() {
            return car_deposit;
        }

        public void setCar_deposit(String car_deposit) {
            this.car_deposit = car_deposit;
        }

        public List<CarListBean> getCar_list() {
            return car_list;
        }

        public void setCar_list(List<CarListBean> car_list) {
            this.car_list = car_list;
        }

        public static class CarListBean {

            private String car_img;
            private String car_type;
            private String car_name;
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
            private String rent_day;
            private String car_nums;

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

            public String getCar_name() {
                return car_name;
            }

            public void setCar_name(String car_name) {
                this.car_name = car_name;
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

            public String getRent_start_date() {
                return rent_start_date;
            }

            public void setRent_start_date(String rent_start_date) {
                this.rent_start_date = rent_start_date;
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

            public String getRent_end_date() {
                return rent_end_date;
            }

            public void setRent_end_date(String rent_end_date) {
                this.rent_end_date = rent_end_date;
            }

            public String getRent_day() {
                return rent_day;
            }

            public void setRent_day(String rent_day) {
                this.rent_day = rent_day;
            }

            public String getCar_nums() {
                return car_nums;
            }

            public void setCar_nums(String car_nums) {
                this.car_nums = car_nums;
            }
        }
    }
}
