/*
 * Holds the parsed sign-in record list; each SignList entry carries a message and its add time as
 * text, exposed through getters only.
 */
package com.sellavel.greenspider.model.bean;

import java.util.List;

/**
 * 签到记录 (User/signGiftList)
 */
public class SignGistListBean {

    private List<SignList> list;

    public List<SignList> getList() {
        return list;
    }

    public static class SignList {

        private String msg;
        private String add_time;

        public String getMsg() {
            return msg;
        }

        public String getAdd_time() {
            return add_time;
        }
    }
}
