/*
 * Holds two lists from one response: cars, with the same fields as ShopCarListBean.CarListBean,
 * and car categories with carcate_id and classname. CarcateListBean also has a constructor that
 * takes only a class name, so code can build a category that has no id.
 */
package com.sellavel.greenspider.model.bean;

import java.util.List;

/**
 * 车辆列表和车型分类 (Car/car_list)
 */
public class CarTypeListBean {

    /**
     * Each list is null when the data lacks it, independently of the other.
     */
    private List<CarListBean> car_list;
    private List<CarcateListBean> carcate_list;

    public List<CarListBean> getCar_list() {
        return car_list;
    }

    public List<CarcateListBean> getCarcate_list() {
        return carcate_list;
    }

    public static class CarListBean {

        private String car_id;
        private String pic;
        private String classname;
        private String car_type;
        private String weight;
        private String price_label;
        private String price;
        private String oprice;
        private String is_collection;

        public String getCar_id() {
            return car_id;
        }

        public String getPic() {
            return pic;
        }

        public String getClassname() {
            return classname;
        }

        public String getCar_type() {
            return car_type;
        }

        public String getWeight() {
            return weight;
        }

        public String getPrice_label() {
            return price_label;
        }

        public String getPrice() {
            return price;
        }

        public String getOprice() {
            return oprice;
        }

        public String getIs_collection() {
            return is_collection;
        }
    }

    public static class CarcateListBean {

        private String carcate_id;
        private String classname;

        /**
         * Declared because adding the one-argument constructor removes the default one, and code
         * that creates instances without arguments needs it.
         */
        public CarcateListBean() {
        }

        /**
         * carcate_id stays null for objects built this way.
         */
        public CarcateListBean(String classname) {
            this.classname = classname;
        }

        public String getCarcate_id() {
            return carcate_id;
        }

        public String getClassname() {
            return classname;
        }
    }
}
