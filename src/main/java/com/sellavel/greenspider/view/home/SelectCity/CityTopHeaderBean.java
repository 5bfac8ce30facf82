/*
 * Plain holder for one header text; it does not extend BaseIndexPinyinBean, so it cannot go into
 * the index bar's lists.
 */
package com.sellavel.greenspider.view.home.SelectCity;

/**
 * 最上面的头部 (当前定位城市) 的文字。
 */
public class CityTopHeaderBean {

    private String txt;

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }
}
