/*
 * List of car entries with index_pic, classname, price, oprice, evaluate, nums and car_id, all as
 * strings.
 */
package com.sellavel.greenspider.model.bean;

import java.util.List;

/**
 * 首页人气车型 (Index/carcate_list)
 */
public class RenQiCarBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String index_pic;
        private String classname;
        private String price;
        /**
         * price and oprice are separate strings; nothing here compares or checks them.
         */
        private String oprice;
        private String evaluate;
        private String nums;
        /**
         * car_id is the field that identifies the entry; the other fields are only read, never
         * used as keys here.
         */
        private String car_id;

        public String getIndex_pic() {
            return index_pic;
        }

        public String getClassname() {
            return classname;
        }

        public String getPrice() {
            return price;
        }

        public String getOprice() {
            return oprice;
        }

        public String getEvaluate() {
            return evaluate;
        }

        public String getNums() {
            return nums;
        }

        public String getCar_id() {
            return car_id;
        }
    }
}
