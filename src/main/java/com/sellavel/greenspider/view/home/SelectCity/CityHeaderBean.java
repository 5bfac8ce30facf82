/*
 * Header row that skips pinyin conversion. Its index tag is fixed in the constructor and survives,
 * because the helper's convert and fillInexTag skip beans that need no pinyin. The sticky header
 * shows suspensionTag instead of the index tag.
 */
package com.sellavel.greenspider.view.home.SelectCity;

import java.util.List;

/**
 * 列表头部 (定位城市、热门城市)：一组城市名，悬停标题是 suspensionTag，索引栏显示 indexBarTag。
 */
public class CityHeaderBean extends BaseIndexPinyinBean {

    private List<String> cityList;
    private String suspensionTag;

    public CityHeaderBean(List<String> cityList, String suspensionTag, String indexBarTag) {
        this.cityList = cityList;
        this.suspensionTag = suspensionTag;
        setBaseIndexTag(indexBarTag);
    }

    public List<String> getCityList() {
        return cityList;
    }

    public void setCityList(List<String> cityList) {
        this.cityList = cityList;
    }

    @Override
    public String getTarget() {
        // Never read by convert, because isNeedToPinyin is false for this class.
        return suspensionTag;
    }

    @Override
    public boolean isNeedToPinyin() {
        return false;
    }

    @Override
    public String getSuspensionTag() {
        return suspensionTag;
    }
}
