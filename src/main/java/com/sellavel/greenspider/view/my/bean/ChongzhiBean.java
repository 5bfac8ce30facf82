/*
 * Holds the order number returned when a top-up order is created.
 */
package com.sellavel.greenspider.view.my.bean;

/**
 * 充值下单 (Wallet/charge_wallet)
 */
public class ChongzhiBean {

    private String order_no;

    public String getOrder_no() {
        return order_no;
    }
}
