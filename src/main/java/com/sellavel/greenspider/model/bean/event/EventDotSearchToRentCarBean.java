/*
 * Holds a shop id, name, city and address plus an int RESULT_HUAN; the no-argument constructor
 * leaves the strings null and RESULT_HUAN at zero.
 */
package com.sellavel.greenspider.model.bean.event;

public class EventDotSearchToRentCarBean {
    public String shop_id;
    public String shop_name;
    public String city;
    public String address;
    public int RESULT_HUAN;

    public EventDotSearchToRentCarBean() {
    }

    public EventDotSearchToRentCarBean(String shop_id, String shop_name, String city, String address, int RESULT_HUAN) {
        this.shop_id = shop_id;
        this.shop_name = shop_name;
        this.city = city;
        this.address = address;
        this.RESULT_HUAN = RESULT_HUAN;
    }
}
