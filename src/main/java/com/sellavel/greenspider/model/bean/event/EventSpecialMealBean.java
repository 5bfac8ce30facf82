/*
 * Holds a shop's id, name, city, an extra name and an address, plus an int RESULT_HUAN.
 */
package com.sellavel.greenspider.model.bean.event;

public class EventSpecialMealBean {
    public String shop_id;
    public String shop_name;
    public String city;
    public String name;
    public String address;
    public int RESULT_HUAN;

    /**
     * All strings stay null and RESULT_HUAN stays 0.
     */
    public EventSpecialMealBean() {
    }

    /**
     * This five-argument form leaves RESULT_HUAN at 0, so a receiver cannot tell it from an
     * explicit 0.
     */
    public EventSpecialMealBean(String shop_id, String shop_name, String city,String name , String address) {
        this.shop_id = shop_id;
        this.shop_name = shop_name;
        this.city = city;
        this.name = name;
        this.address = address;
    }

    public EventSpecialMealBean(String shop_id, String shop_name, String city, String name, String address, int RESULT_HUAN) {
        this.shop_id = shop_id;
        this.shop_name = shop_name;
        this.city = city;
        this.name = name;
        this.address = address;
        this.RESULT_HUAN = RESULT_HUAN;
    }
}
