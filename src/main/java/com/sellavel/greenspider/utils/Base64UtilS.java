package com.sellavel.greenspider.utils;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * 文本的 Base64 编码
 */
public class Base64UtilS {

    /**
     * UTF-8 字节的 Base64（DEFAULT，末尾带换行，调用方 trim）
     */
    public static String encodedString(String text) {
        return Base64.encodeToString(text.getBytes(Charset.forName("UTF-8")), Base64.DEFAULT);
    }
}
