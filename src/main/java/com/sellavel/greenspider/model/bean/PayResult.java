/*
 * Reads the resultStatus and result entries from the raw map returned by a pay call and keeps them
 * as strings.
 */
package com.sellavel.greenspider.model.bean;

import java.util.Map;

/**
 * 支付宝 PayTask.payV2 的返回：resultStatus ("9000" 为支付成功)、result。
 */
public class PayResult {

    private String resultStatus;
    private String result;

    /**
     * Keys missing from the map leave the matching field null; a null map throws
     * NullPointerException here.
     */
    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
