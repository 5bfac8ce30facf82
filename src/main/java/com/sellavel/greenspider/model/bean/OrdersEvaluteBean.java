package com.sellavel.greenspider.model.bean;

import java.util.List;

/**
 * 待评价订单 (MyOrder/order_pinjia)
 */
public class OrdersEvaluteBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {

        private String create_time;
        private String total_price;
        private List<CarListBean> car_list;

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

        public List<CarListBean> getCar_list() {
            return car_list;
        }

        public void setCar_list(List<CarListBean> car_list) {
            this.car_list = car_list;
        }

        public static class CarListBean {

            private String car_id;
            private String car_img;
            private String car_name;
            private String get_time;
            private String return_time;
            private String get_shop_name;
            private String car_nums;

            public String getCar_id() {
                return car_id;
            }

            public void setCar_id(String car_id) {
                this.car_id = car_id;
            }

            public String getCar_img() {
                return car_img;
            }

            public void setCar_img(String car_img) {
                this.car_img = car_img;
            }

            public String getCar_name() {
                return car_name;
            }

            public void setCar_name(String car_name) {
                this.car_name = car_name;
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

            public void setReturn_time(String return_time) {
                this.return_time = return_time;
            }

            public String getGet_shop_name() {
                return get_shop_name;
            }

            public void setGet_shop_name(String get_shop_name) {
                this.get_shop_name = get_shop_name;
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
