package com.sellavel.greenspider.view.home.SelectCity;

/**
 * 定位信息；SelectCityActivity 只创建它，不读写任何字段。
 */
public class LocationBean {
}
