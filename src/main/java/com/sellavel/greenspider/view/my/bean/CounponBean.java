package com.sellavel.greenspider.view.my.bean;

import java.util.List;

/**
 * 优惠券列表 (Coupon/coupon_list)
 */
public class CounponBean {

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

        private String coupon_id;
        private String coupon_name;
        private String money;

        public String getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public void setCoupon_name(String coupon_name) {
            this.coupon_name = coupon_name;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
