/*
 * Builds one shared Retrofit on the first call and returns the same instance afterwards. Its base
 * is the root of BASE_URL's host, and callbacks are posted through a main-thread Handler.
 */
package com.sellavel.greenspider.utils;

import android.os.Handler;
import android.os.Looper;

import com.sellavel.greenspider.common.UrlConfig;

import okhttp3.HttpUrl;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 共用的 Retrofit：根地址为 BASE_URL 的主机根目录（接口路径自带 "Api/"），回调在主线程
 */
public class RetrofitUtil {
    private static Retrofit retrofit;

    public static Retrofit obtainRetrofit() {
        if (retrofit == null) {
            final Handler main = new Handler(Looper.getMainLooper());
            // resolve("/") drops any path in BASE_URL, so endpoints carry their full path; scalars
            // comes first so that plain String bodies are converted before Gson handles the rest.
            retrofit = new Retrofit.Builder()
                    .baseUrl(HttpUrl.get(UrlConfig.BASE_URL).resolve("/"))
                    .callbackExecutor(main::post)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
