/*
 * Real-name verification data nested under info: name, sex, ID number, status and driver licence
 * number, all held as strings with getters only.
 */
package com.sellavel.greenspider.view.my.bean;

/**
 * 实名认证信息 (Realname/certification_person_info)
 */
public class RealNameInfoBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private String realname;
        private String sex;
        private String card_id;
        /**
         * status is raw text; nothing here maps it to verification states.
         */
        private String status;
        private String driver_license_nums;

        public String getRealname() {
            return realname;
        }

        public String getSex() {
            return sex;
        }

        public String getCard_id() {
            return card_id;
        }

        public String getStatus() {
            return status;
        }

        public String getDriver_license_nums() {
            return driver_license_nums;
        }
    }
}
