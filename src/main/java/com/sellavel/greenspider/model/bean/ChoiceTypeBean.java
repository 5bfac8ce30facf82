/*
 * Plain holder pairing a time label with a selected flag, which defaults to false.
 */
package com.sellavel.greenspider.model.bean;

public class ChoiceTypeBean {

    //时间
    public String timeName;
    //是否被选中
    public boolean isChoice;
}
