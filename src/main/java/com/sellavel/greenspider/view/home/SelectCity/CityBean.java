/*
 * City row whose name is its getTarget() text, so its pinyin, index letter and sort position all
 * come from the city name.
 */
package com.sellavel.greenspider.view.home.SelectCity;

/**
 * 城市列表的一项，按城市名的拼音排序分组。
 */
public class CityBean extends BaseIndexPinyinBean {

    private String city;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public String getTarget() {
        return city;
    }
}
