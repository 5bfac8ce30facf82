/*
 * Carries the new order's order_no and order_id, both as strings, and nothing else.
 */
package com.sellavel.greenspider.model.bean;

/**
 * 下单成功 (Order/make_rent_order)
 */
public class OrderSuccessBean {

    private String order_no;
    private String order_id;

    public String getOrder_no() {
        return order_no;
    }

    public String getOrder_id() {
        return order_id;
    }
}
