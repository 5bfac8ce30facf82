/*
 * Builds random alphanumeric strings from a fixed 62-character set using java.util.Random. A
 * helper returns how many characters to add to n to reach 8.
 */
package com.sellavel.greenspider.utils;

import java.util.Random;

/**
 * 短信验证码请求的随机校验串
 */
public class Base64Util {
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final Random RANDOM = new Random();

    /**
     * 长度为 length 的随机字母数字串
     */
    public static String randString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each character is drawn uniformly from the set; a negative length throws from the
            // StringBuilder constructor.
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * 补足的长度：与 n 相加恒为 8，调用方 randString(n + getStringString(n)) 得到 8 位随机串
     */
    public static int getStringString(int n) {
        return 8 - n;
    }
}
