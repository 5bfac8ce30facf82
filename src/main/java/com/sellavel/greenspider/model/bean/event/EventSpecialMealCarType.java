/*
 * Carries a car id, a string isBus marker and a boolean isRent that defaults to false.
 */
package com.sellavel.greenspider.model.bean.event;

/**
 * 选择车型
 */

public class EventSpecialMealCarType {
    public String car_id;
    public boolean isRent;
    public String isBus;

    public EventSpecialMealCarType() {
    }

    /**
     * Parameter order (car_id, isBus, isRent) differs from the field declaration order.
     */
    public EventSpecialMealCarType(String car_id, String isBus, boolean isRent) {
        this.car_id = car_id;
        this.isBus = isBus;
        this.isRent = isRent;
    }
}
