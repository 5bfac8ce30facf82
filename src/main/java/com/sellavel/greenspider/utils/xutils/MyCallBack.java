/*
 * Base xUtils request callback: the success, cancel and finish hooks do nothing, so subclasses
 * override only what they need, while failures are logged.
 */
package com.sellavel.greenspider.utils.xutils;

import com.sellavel.greenspider.utils.LogUtils;

import org.xutils.common.Callback;

/**
 * 网络请求回调，子类按需覆盖
 */
public class MyCallBack<T> implements Callback.CommonCallback<T> {

    @Override
    public void onSuccess(T result) {
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        // Only the exception is logged; isOnCallback is ignored and the user sees nothing.
        LogUtils.e("请求失败 : " + ex);
    }

    @Override
    public void onCancelled(CancelledException cex) {
    }

    @Override
    public void onFinished() {
    }
}
