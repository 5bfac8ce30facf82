/*
 * Holds a result string and an InfoBean with the amounts and labels for one order, keyed by
 * order_no. Every amount, deposit and label is a String, so sums such as a payable total must be
 * parsed and computed by callers. Fields are null until set, and the setters accept any value
 * without checks.
 */
package com.sellavel.greenspider.model.bean;

public class SurePatForBean {

    private String result;
    /**
     * Null until setInfo runs; check it before reading the nested amounts.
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
     * Static nested holder with plain accessors; its getters and setters are ordered differently
     * from the field declarations, which has no effect on behavior.
     */
    public static class InfoBean {

        private String order_no;
        /**
         * Three deposit strings (deposit, car_deposit, default_deposit) are kept side by side;
         * nothing here chooses between them or adds them.
         */
        private String deposit;
        private String zujin;
        private String driver_fee;
        private String coupon_money;
        /**
         * Held as text like the other amounts, so parse it before any comparison or subtraction.
         */
        private String wallet;
        private String car_deposit;
        private String default_deposit;
        /**
         * Each label string is stored apart from any amount it may describe; the class never pairs
         * them.
         */
        private String car_label;
        private String default_label;
        private String zu_label;

        public String getZu_label() {
            return zu_label;
        }

        public void setZu_label(String zu_label) {
            this.zu_label = zu_label;
        }

        public String getCar_label() {
            return car_label;
        }

        public void setCar_label(String car_label) {
            this.car_label = car_label;
        }

        public String getDefault_label() {
            return default_label;
        }

        public void setDefault_label(String default_label) {
            this.default_label = default_label;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public String getZujin() {
            return zujin;
        }

        public void setZujin(String zujin) {
            this.zujin = zujin;
        }

        public String getDriver_fee() {
            return driver_fee;
        }

        public void setDriver_fee(String driver_fee) {
            this.driver_fee = driver_fee;
        }

        public String getCoupon_money() {
            return coupon_money;
        }

        public void setCoupon_money(String coupon_money) {
            this.coupon_money = coupon_money;
        }

        public String getWallet() {
            return wallet;
        }

        public void setWallet(String wallet) {
            this.wallet = wallet;
        }

        public String getCar_deposit() {
            return car_deposit;
        }

        public void setCar_deposit(String car_deposit) {
            this.car_deposit = car_deposit;
        }

        public String getDefault_deposit() {
            return default_deposit;
        }

        public void setDefault_deposit(String default_deposit) {
            this.default_deposit = default_deposit;
        }
    }
}
