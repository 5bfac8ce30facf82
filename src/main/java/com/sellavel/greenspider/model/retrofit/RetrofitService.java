/*
 * Retrofit interface with one endpoint: a POST that sends caller-supplied headers and an
 * AgreeRequestBody as the JSON body, and returns the raw response text as a Call<String> that the
 * caller must enqueue or execute.
 */
package com.sellavel.greenspider.model.retrofit;

import com.sellavel.greenspider.model.bean.requestbody.AgreeRequestBody;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface RetrofitService {
    @POST("Api/Api/Ucenter_get_register")
    Call<String> obtainAgreement(@HeaderMap Map<String, String> headers,
                                               @Body AgreeRequestBody agreeRequestBody);

}
