/*
 * Holds only the token string from login; this class does not save it anywhere.
 */
package com.sellavel.greenspider.model.bean;

/**
 * 登录 (User/login)
 */
public class LoginBean {

    private String token;

    public String getToken() {
        return token;
    }
}
