package com.sellavel.greenspider.model;

import java.util.List;

/**
 * 司机列表 (Driver/driver_list)；choose 只在本地标记是否选中。
 */
public class DriverListBean {

    private String all_paging;
    private List<ListBean> list;

    public String getAll_paging() {
        return all_paging;
    }

    public void setAll_paging(String all_paging) {
        this.all_paging = all_paging;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String driver_id;
        private String head_img;
        private String price;
        private String real_name;
        private String driver_age;
        private String detail;
        private boolean choose;

        public String getDriver_id() {
            return driver_id;
        }

        public void setDriver_id(String driver_id) {
            this.driver_id = driver_id;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getDriver_age() {
            return driver_age;
        }

        public void setDriver_age(String driver_age) {
            this.driver_age = driver_age;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
