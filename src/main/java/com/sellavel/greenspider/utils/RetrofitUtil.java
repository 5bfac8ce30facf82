package com.sellavel.greenspider.utils;

import com.sellavel.greenspider.common.UrlConfig;

import okhttp3.HttpUrl;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 共用的 Retrofit：根地址为 BASE_URL 的主机根目录（接口路径自带 "Api/"）
 */
public class RetrofitUtil {
    private static Retrofit retrofit;

    public static Retrofit obtainRetrofit() {
        HttpUrl root = HttpUrl.get(UrlConfig.BASE_URL).resolve("/");
        if (retrofit == null || !retrofit.baseUrl().equals(root)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(root)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
