// Stand-in for Alipay's PayTask (com.alipay.sdk.app), billing that cannot run here: payV2 never
// pays and answers as a cancelled payment, resultStatus "6001" with a memo. Tests that need a paid
// answer shadow this class.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消（此环境无支付宝，未支付）");
        return result;
    }
}
