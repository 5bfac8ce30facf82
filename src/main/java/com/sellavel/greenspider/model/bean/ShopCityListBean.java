/*
 * List of entries that each hold only a city string.
 */
package com.sellavel.greenspider.model.bean;

import java.util.List;

/**
 * 门店城市列表 (Shop/city_list)
 */
public class ShopCityListBean {

    private List<CityListBean> list;

    public List<CityListBean> getList() {
        return list;
    }

    /**
     * A wrapper with one field, city, rather than a plain list of strings, so callers read getCity
     * on each entry.
     */
    public static class CityListBean {

        private String city;

        public String getCity() {
            return city;
        }
    }
}
