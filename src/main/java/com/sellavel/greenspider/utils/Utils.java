/*
 * Password rule: at least one ASCII letter and one digit, so "abc123" passes and "abcdef" fails.
 */
package com.sellavel.greenspider.utils;

/**
 * 校验工具
 */
public class Utils {
    /**
     * 密码须同时含有字母和数字
     */
    public static boolean isLetterDigit(String str) {
        return str.matches(".*[a-zA-Z].*") && str.matches(".*[0-9].*");
    }
}
