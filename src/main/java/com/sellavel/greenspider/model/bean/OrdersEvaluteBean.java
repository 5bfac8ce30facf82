/*
 * Order data for the evaluation step. info holds create_time, total_price and the list of cars in
 * the order, each with car_id, car_img, car_name, get_time, return_time, get_shop_name and
 * car_nums. All values are strings, and the bean exposes only getters.
 */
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

    public static class InfoBean {

        private String create_time;
        private String total_price;
        /**
         * Null or empty when the data has no cars; the getter returns the stored list itself.
         */
        private List<CarListBean> car_list;

        public String getCreate_time() {
            return create_time;
        }

        public String getTotal_price() {
            return total_price;
        }

        public List<CarListBean> getCar_list() {
            return car_list;
        }

        /**
         * Shares names such as car_id with other CarListBean classes in this package but is its
         * own nested type, so it cannot be passed where those are expected.
         */
        public static class CarListBean {

            private String car_id;
            private String car_img;
            private String car_name;
            private String get_time;
            private String return_time;
            private String get_shop_name;
            /**
             * car_nums is text; parse it before multiplying by a price.
             */
            private String car_nums;

            public String getCar_id() {
                return car_id;
            }

            public String getCar_img() {
                return car_img;
            }

            public String getCar_name() {
                return car_name;
            }

            public String getGet_time() {
                return get_time;
            }

            public String getReturn_time() {
                return return_time;
            }

            public String getGet_shop_name() {
                return get_shop_name;
            }

            public String getCar_nums() {
                return car_nums;
            }
        }
    }
}
