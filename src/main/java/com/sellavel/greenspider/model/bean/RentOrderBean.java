/*
 * Pre-order data under info, split into three parts: car_info for the car and its pricing,
 * get_shop_info for where and when the car is picked up, and return_shop_info for where it is
 * returned. The pickup and return classes mirror each other, start_* against end_*, with shop_id,
 * city, district and shop_name in both. Every value is a String, so any total built from price,
 * driver_price, deposit and rent_days needs parsing first.
 */
package com.sellavel.greenspider.model.bean;

/**
 * 租车预订单 (Order/rent_car)
 */
public class RentOrderBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        /**
         * Each of the three parts is null when the data lacks it, independently of the others.
         */
        private CarInfoBean car_info;
        private GetShopInfoBean get_shop_info;
        private ReturnShopInfoBean return_shop_info;

        public CarInfoBean getCar_info() {
            return car_info;
        }

        public GetShopInfoBean getGet_shop_info() {
            return get_shop_info;
        }

        public ReturnShopInfoBean getReturn_shop_info() {
            return return_shop_info;
        }

        public static class CarInfoBean {

            private String car_id;
            private String pic;
            private String classname;
            private String car_type;
            private String price;
            /**
             * Separate from price; nothing here adds the two together.
             */
            private String driver_price;
            /**
             * deposit and default_deposit are two fields, and this class does not choose between
             * them.
             */
            private String deposit;
            private String default_deposit;
            /**
             * Comes with the car info rather than being computed from the pickup and return dates.
             */
            private String rent_days;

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

            public String getPrice() {
                return price;
            }

            public String getDriver_price() {
                return driver_price;
            }

            public String getDeposit() {
                return deposit;
            }

            public String getDefault_deposit() {
                return default_deposit;
            }

            public String getRent_days() {
                return rent_days;
            }
        }

        /**
         * Shares shop_id, city, district and shop_name with ReturnShopInfoBean, but the two have
         * no common parent, so code that handles both must read each one separately.
         */
        public static class GetShopInfoBean {

            private String shop_id;
            private String start_date;
            private String start_time;
            private String start_week;
            /**
             * start_days is a string next to start_date, start_time and start_week; none of them
             * is derived from the others here.
             */
            private String start_days;
            private String city;
            private String district;
            private String shop_name;

            public String getShop_id() {
                return shop_id;
            }

            public String getStart_date() {
                return start_date;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getStart_week() {
                return start_week;
            }

            public String getStart_days() {
                return start_days;
            }

            public String getCity() {
                return city;
            }

            public String getDistrict() {
                return district;
            }

            public String getShop_name() {
                return shop_name;
            }
        }

        /**
         * Mirror of GetShopInfoBean with end_* fields in place of start_*; a field added to one
         * usually needs its twin here.
         */
        public static class ReturnShopInfoBean {

            private String shop_id;
            private String end_date;
            private String end_time;
            private String end_week;
            /**
             * end_days is kept as text like start_days; nothing here checks that the end follows
             * the start.
             */
            private String end_days;
            private String city;
            private String district;
            private String shop_name;

            public String getShop_id() {
                return shop_id;
            }

            public String getEnd_date() {
                return end_date;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getEnd_week() {
                return end_week;
            }

            public String getEnd_days() {
                return end_days;
            }

            public String getCity() {
                return city;
            }

            public String getDistrict() {
                return district;
            }

            public String getShop_name() {
                return shop_name;
            }
        }
    }
}
