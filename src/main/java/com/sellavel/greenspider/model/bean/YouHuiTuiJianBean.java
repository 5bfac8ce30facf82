package com.sellavel.greenspider.model.bean;

import java.util.List;

/**
 * 首页优惠推荐 (Index/prefer_list)
 */
public class YouHuiTuiJianBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String img_pic;
        private String title;
        private String price;
        private String car_id;
        private String rent_type;

        public String getImg_pic() {
            return img_pic;
        }

        public void setImg_pic(String img_pic) {
            this.img_pic = img_pic;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCar_id() {
            return car_id;
        }

        public void setCar_id(String car_id) {
            this.car_id = car_id;
        }

        public String getRent_type() {
            return rent_type;
        }

        public void setRent_type(String rent_type) {
            this.rent_type = rent_type;
        }
    }
}
