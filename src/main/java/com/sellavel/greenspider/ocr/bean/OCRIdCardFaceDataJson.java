/*
 * Holds the front-side ID-card fields parsed from the OCR dataValue text: name, sex, birth,
 * address and number, all strings with getters only.
 */
package com.sellavel.greenspider.ocr.bean;

/**
 * 身份证正面
 */
public class OCRIdCardFaceDataJson {

    private String name;
    private String sex;
    private String birth;
    private String address;
    private String num;

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getBirth() {
        return birth;
    }

    public String getAddress() {
        return address;
    }

    public String getNum() {
        return num;
    }
}
