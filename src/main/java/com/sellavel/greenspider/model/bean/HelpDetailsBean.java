/*
 * One String field, info, returned unchanged by getInfo.
 */
package com.sellavel.greenspider.model.bean;

/**
 * 帮助详情 (Help/help_info)：info 是页面地址
 */
public class HelpDetailsBean {

    private String info;

    public String getInfo() {
        return info;
    }
}
