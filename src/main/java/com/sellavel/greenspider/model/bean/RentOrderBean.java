package com.sellavel.greenspider.model.bean;

/**
 * 租车预订单 (Order/rent_car)
 */
public class RentOrderBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {

        private CarInfoBean car_info;
        private GetShopInfoBean get_shop_info;
        private ReturnShopInfoBean return_shop_info;

        public CarInfoBean getCar_info() {
            return car_info;
        }

        public void setCar_info(CarInfoBean car_info) {
            this.car_info = car_info;
        }

        public GetShopInfoBean getGet_shop_info() {
            return get_shop_info;
        }

        public void setGet_shop_info(GetShopInfoBean get_shop_info) {
            this.get_shop_info = get_shop_info;
        }

        public ReturnShopInfoBean getReturn_shop_info() {
            return return_shop_info;
        }

        public void setReturn_shop_info(ReturnShopInfoBean return_shop_info) {
            this.return_shop_info = return_shop_info;
        }

        public static class CarInfoBean {

            private String car_id;
            private String pic;
            private String classname;
            private String car_type;
            private String price;
            private String driver_price;
            private String deposit;
            private String default_deposit;
            private String rent_days;

            public String getCar_id() {
                return car_id;
            }

            public void setCar_id(String car_id) {
                this.car_id = car_id;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getClassname() {
                return classname;
            }

            public void setClassname(String classname) {
                this.classname = classname;
            }

            public String getCar_type() {
                return car_type;
            }

            public void setCar_type(String car_type) {
                this.car_type = car_type;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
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

            public String getDefault_deposit() {
                return default_deposit;
            }

            public void setDefault_deposit(String default_deposit) {
                this.default_deposit = default_deposit;
            }

            public String getRent_days() {
                return rent_days;
            }

            public void setRent_days(String rent_days) {
                this.rent_days = rent_days;
            }
        }

        public static class GetShopInfoBean {

            private String shop_id;
            private String start_date;
            private String start_time;
            private String start_week;
            private String start_days;
            private String city;
            private String district;
            private String shop_name;

            public String getShop_id() {
                return shop_id;
            }

            public void setShop_id(String shop_id) {
                this.shop_id = shop_id;
            }

            public String getStart_date() {
                return start_date;
            }

            public void setStart_date(String start_date) {
                this.start_date = start_date;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getStart_week() {
                return start_week;
            }

            public void setStart_week(String start_week) {
                this.start_week = start_week;
            }

            public String getStart_days() {
                return start_days;
            }

            public void setStart_days(String start_days) {
                this.start_days = start_days;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }
        }

        public static class ReturnShopInfoBean {

            private String shop_id;
            private String end_date;
            private String end_time;
            private String end_week;
            private String end_days;
            private String city;
            private String district;
            private String shop_name;

            public String getShop_id() {
                return shop_id;
            }

            public void setShop_id(String shop_id) {
                this.shop_id = shop_id;
            }

            public String getEnd_date() {
                return end_date;
            }

            public void setEnd_date(String end_date) {
                this.end_date = end_date;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getEnd_week() {
                return end_week;
            }

            public void setEnd_week(String end_week) {
                this.end_week = end_week;
            }

            public String getEnd_days() {
                return end_days;
            }

            public void setEnd_days(String end_days) {
                this.end_days = end_days;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }
        }
    }
}
