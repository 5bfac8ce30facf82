/*
 * Coupon list data: a page count plus entries, each with an id, name and amount, all held as
 * strings.
 */
package com.sellavel.greenspider.view.my.bean;

import java.util.List;

/**
 * 优惠券列表 (Coupon/coupon_list)
 */
public class CounponBean {

    /**
     * The page count is text; callers must parse it before comparing pages.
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

        private String coupon_id;
        private String coupon_name;
        private String money;

        public String getCoupon_id() {
            return coupon_id;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public String getMoney() {
            return money;
        }
    }
}
