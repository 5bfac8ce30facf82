/*
 * Sends a form POST through xUtils and returns the Cancelable from x.http().post, so the caller
 * can abort the request while the callback gets the reply. Each map entry becomes one body
 * parameter: File values go as file parts and every other value as text.
 */
package com.sellavel.greenspider.utils.xutils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;
import java.util.Map;

/**
 * xUtils3 网络请求：表单提交，File 值作为文件上传
 */
public class XUtil {

    public static <T> Callback.Cancelable Post(String url, Map<String, Object> params, Callback.CommonCallback<T> callback) {
        RequestParams requestParams = new RequestParams(url);
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getValue() instanceof File) {
                    // Multipart is a flag on the whole request, so a single File value makes every
                    // parameter go as multipart, including text parameters added before it.
                    requestParams.setMultipart(true);
                    requestParams.addBodyParameter(entry.getKey(), (File) entry.getValue());
                } else {
                    // String.valueOf turns an int such as 1 into "1" and a null value into the
                    // text "null".
                    requestParams.addBodyParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        return x.http().post(requestParams, callback);
    }
}
