/*
 * Declares the call a view uses to request agreement content with a request body.
 */
package com.sellavel.greenspider.presenter.ipresenter;

import com.sellavel.greenspider.model.bean.requestbody.AgreeRequestBody;

public interface IAgreementPresenter {
    // 获取协议
    void obtainAgreement(AgreeRequestBody requestBody);
}
