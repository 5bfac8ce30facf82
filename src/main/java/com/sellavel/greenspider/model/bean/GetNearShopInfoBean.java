/*
 * Wraps one shop_info object with shop_id, shop_name and address, all as strings.
 */
package com.sellavel.greenspider.model.bean;

/**
 * 有此车的最近门店 (shop/car_shop_list)
 */
public class GetNearShopInfoBean {

    /**
     * A single object, not a list; null when the data has none.
     */
    private ShopInfoBean shop_info;

    public ShopInfoBean getShop_info() {
        return shop_info;
    }

    public static class ShopInfoBean {

        private String shop_id;
        private String shop_name;
        private String address;

        public String getShop_id() {
            return shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getAddress() {
            return address;
        }
    }
}
