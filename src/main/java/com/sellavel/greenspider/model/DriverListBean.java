/*
 * Response holder for a paged driver list: all_paging plus a list of drivers, each with driver_id,
 * head_img, price, real_name, driver_age and detail, all as strings. Only choose has a setter, so
 * it is the one field that screen code can change after parsing.
 */
package com.sellavel.greenspider.model;

import java.util.List;

/**
 * 司机列表 (Driver/driver_list)；choose 只在本地标记是否选中。
 */
public class DriverListBean {

    /**
     * Stored as a String, not a number, so any comparison with a page index needs parsing first.
     */
    private String all_paging;
    private List<ListBean> list;

    public String getAll_paging() {
        return all_paging;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String driver_id;
        private String head_img;
        private String price;
        private String real_name;
        private String driver_age;
        private String detail;
        /**
         * Starts false unless the parsed data sets it; setChoose changes only this object.
         */
        private boolean choose;

        public String getDriver_id() {
            return driver_id;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getPrice() {
            return price;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getDriver_age() {
            return driver_age;
        }

        public String getDetail() {
            return detail;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
