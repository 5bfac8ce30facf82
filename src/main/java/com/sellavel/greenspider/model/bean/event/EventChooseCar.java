package com.sellavel.greenspider.model.bean.event;

/**
 * The constructor used decides whether isRent or isHome is set; the other stays false or null.
 */
public class EventChooseCar {
    public String carcate_id;
    public int choosePosition;
    public boolean isRent;
    /**
     * A String, unlike the boolean isRent; it is null unless the three-argument String constructor
     * is used.
     */
    public String isHome;


    /**
     * @param carcate_id     车品牌id
     * @param choosePosition 选中的车型
     */
    public EventChooseCar(String carcate_id, int choosePosition) {
        this.carcate_id = carcate_id;
        this.choosePosition = choosePosition;
    }


    /**
     * @param carcate_id     车品牌id
     * @param choosePosition 选中的车型
     */
    public EventChooseCar(String carcate_id, int choosePosition, boolean isRent) {
        this.carcate_id = carcate_id;
        this.choosePosition = choosePosition;
        this.isRent = isRent;
    }


    /**
     * @param carcate_id     车品牌id
     * @param choosePosition 选中的车型
     * @param isHome         是否在主页
     */
    public EventChooseCar(String carcate_id, int choosePosition, String isHome) {
        this.carcate_id = carcate_id;
        this.choosePosition = choosePosition;
        this.isHome = isHome;
    }
}
