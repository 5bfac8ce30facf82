package com.sellavel.greenspider.model.bean.requestbody;

/**
 * 协议请求体 (Retrofit @Body)；调用方不读写任何字段。
 */
public class AgreeRequestBody {
}
