/*
 * Holds the back-side ID-card fields parsed from the OCR dataValue text: issuing authority and the
 * validity start and end dates, with setters only for the two dates.
 */
package com.sellavel.greenspider.ocr.bean;

/**
 * 身份证背面
 */
public class OCRIdCardBackDataJson {

    private String issue;
    private String start_date;
    private String end_date;

    public String getIssue() {
        return issue;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }
}
