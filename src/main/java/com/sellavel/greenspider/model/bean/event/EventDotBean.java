/*
 * Public-field holder for one location's data: name, distance, service flags, prices, pile count,
 * id and optional coordinates. Its two filled constructors differ only in whether longitude and
 * latitude are set.
 */
package com.sellavel.greenspider.model.bean.event;

public class EventDotBean {
    public String shop_name;
    public String distance;
    /**
     * The three flags are strings rather than booleans, so callers must compare text values.
     */
    public String is_can_rent;//是否可租
    public String is_charging;//是否可充电
    public String is_modify;//是否可修车
    public String parking_price;

    public String charging_price;

    public String charge_pile_nums;
    public String shop_id;
    /**
     * Coordinates are strings and must be parsed before any distance math.
     */
    public String longitude;
    public String latitude;

    /**
     * Leaves every field null, for callers that assign the public fields directly.
     */
    public EventDotBean() {
    }


    /**
     * Use this form when coordinates are unknown; longitude and latitude stay null.
     */
    public EventDotBean(String shop_name, String distance, String is_can_rent, String is_charging, String is_modify, String parking_price, String charging_price, String charge_pile_nums, String shop_id) {
        this.shop_name = shop_name;
        this.distance = distance;
        this.is_can_rent = is_can_rent;
        this.is_charging = is_charging;
        this.is_modify = is_modify;
        this.parking_price = parking_price;
        this.charging_price = charging_price;
        this.charge_pile_nums = charge_pile_nums;
        this.shop_id = shop_id;
    }

    public EventDotBean(String shop_name, String distance, String is_can_rent, String is_charging, String is_modify, String parking_price, String charging_price, String charge_pile_nums, String shop_id, String longitude, String latitude) {
        this.shop_name = shop_name;
        this.distance = distance;
        this.is_can_rent = is_can_rent;
        this.is_charging = is_charging;
        this.is_modify = is_modify;
        this.parking_price = parking_price;
        this.charging_price = charging_price;
        this.charge_pile_nums = charge_pile_nums;
        this.shop_id = shop_id;
        this.longitude = longitude;
        this.latitude = latitude;
    }
}
