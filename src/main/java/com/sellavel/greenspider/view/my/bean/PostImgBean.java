/*
 * Wraps the single string field of an image upload response.
 */
package com.sellavel.greenspider.view.my.bean;

/**
 * 图片上传：info 是图片地址
 */
public class PostImgBean {

    private String info;

    public String getInfo() {
        return info;
    }
}
