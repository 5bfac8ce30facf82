/*
 * User profile data nested under info: verification and special flags, avatar, nickname, level,
 * service phone and the user's phone, all held as strings with getters only.
 */
package com.sellavel.greenspider.view.my.bean;

/**
 * 用户信息 (User/userInfo)
 */
public class UserInfoBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        /**
         * is_real and is_special are flags kept as strings, so callers compare their text instead
         * of testing a boolean.
         */
        private String is_real;
        private String is_special;
        private String headimg;
        private String nickname;
        private String level;
        private String service_tel;
        private String telephone;

        public String getIs_real() {
            return is_real;
        }

        public String getIs_special() {
            return is_special;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getNickname() {
            return nickname;
        }

        public String getLevel() {
            return level;
        }

        public String getService_tel() {
            return service_tel;
        }

        public String getTelephone() {
            return telephone;
        }
    }
}
