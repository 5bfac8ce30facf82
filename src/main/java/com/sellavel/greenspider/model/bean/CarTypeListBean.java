package com.sellavel.greenspider.model.bean;

import java.util.List;

/**
 * 车辆列表和车型分类 (Car/car_list)
 */
public class CarTypeListBean {

    private List<CarListBean> car_list;
    private List<CarcateListBean> carcate_list;

    public List<CarListBean> getCar_list() {
        return car_list;
    }

    public void setCar_list(List<CarListBean> car_list) {
        this.car_list = car_list;
    }

    public List<CarcateListBean> getCarcate_list() {
        return carcate_list;
    }

    public void setCarcate_list(List<CarcateListBean> carcate_list) {
        this.carcate_list = carcate_list;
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

        public void setCar_id(String car_id) {
            this.car_id = car_id;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getClassname() {
            return classname;
        }

        public void setClassname(String classname) {
            this.classname = classname;
        }

        public String getCar_type() {
            return car_type;
        }

        public void setCar_type(String car_type) {
            this.car_type = car_type;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getPrice_label() {
            return price_label;
        }

        public void setPrice_label(String price_label) {
            this.price_label = price_label;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getOprice() {
            return oprice;
        }

        public void setOprice(String oprice) {
            this.oprice = oprice;
        }

        public String getIs_collection() {
            return is_collection;
        }

        public void setIs_collection(String is_collection) {
            this.is_collection = is_collection;
        }
    }

    public static class CarcateListBean {

        private String carcate_id;
        private String classname;

        public CarcateListBean() {
        }

        public CarcateListBean(String classname) {
            this.classname = classname;
        }

        public String getCarcate_id() {
            return carcate_id;
        }

        public void setCarcate_id(String carcate_id) {
            this.carcate_id = carcate_id;
        }

        public String getClassname() {
            return classname;
        }

        public void setClassname(String classname) {
            this.classname = classname;
        }
    }
}
