package com.sellavel.greenspider.view.my.bean;

/**
 * 实名认证信息 (Realname/certification_person_info)
 */
public class RealNameInfoBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {

        private String realname;
        private String sex;
        private String card_id;
        private String status;
        private String driver_license_nums;

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getCard_id() {
            return card_id;
        }

        public void setCard_id(String card_id) {
            this.card_id = card_id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDriver_license_nums() {
            return driver_license_nums;
        }

        public void setDriver_license_nums(String driver_license_nums) {
            this.driver_license_nums = driver_license_nums;
        }
    }
}
