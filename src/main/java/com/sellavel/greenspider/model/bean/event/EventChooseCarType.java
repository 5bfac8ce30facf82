/*
 * Event holder carrying a category id and a chosen position, both set by its single constructor.
 */
package com.sellavel.greenspider.model.bean.event;

public class EventChooseCarType {
    public String carcate_id;
    public int choosePosition;

    public EventChooseCarType(String carcate_id, int choosePosition) {
        this.carcate_id = carcate_id;
        this.choosePosition = choosePosition;
    }
}
