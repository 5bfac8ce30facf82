/*
 * Declares the callbacks a view gets when an agreement request returns a response or fails.
 */
package com.sellavel.greenspider.presenter.iview;

import retrofit2.Response;

public interface IAgreementView extends ICommonView {
    // 获取协议请求成功
    void obtainAgreementSuccess(Response<String> response);

    // 获取协议请求失败
    void obtainAgreFailure();
}
