/*
 * Base class for list rows that the index bar groups by letter. The data helper reads getTarget(),
 * stores the pinyin and index tag in these fields, and the sticky header reuses that tag.
 * isNeedToPinyin and isShowSuspension both return true by default.
 */
package com.sellavel.greenspider.view.home.SelectCity;

/**
 * 索引栏和悬停标题的数据基类：baseIndexPinyin 是 getTarget() 的拼音，baseIndexTag 是索引字母 (A-Z, #)，
 * 由 IIndexBarDataHelper 填入。
 */
public abstract class BaseIndexPinyinBean implements ISuspensionInterface {

    private String baseIndexPinyin;
    private String baseIndexTag;

    /**
     * 需要转成拼音的文字
     */
    public abstract String getTarget();

    /**
     * 是否需要转拼音和排序，头部数据不需要
     */
    public boolean isNeedToPinyin() {
        return true;
    }

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public void setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
    }

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }

    @Override
    public boolean isShowSuspension() {
        return true;
    }

    @Override
    public String getSuspensionTag() {
        // Using the index tag keeps sticky header titles and index-bar letters in step.
        // CityHeaderBean overrides this to show its own title.
        return baseIndexTag;
    }
}
