package com.sellavel.greenspider.model.bean;

import java.util.List;

/**
 * 车辆详情 (Car/car_info)
 */
public class ChooseCarDetailBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {

        private String car_id;
        private List<String> slide_imgs;
        private String classname;
        private String price;
        private String car_type;
        private String max_nums;
        private String has_nums;
        private String car_age;
        private String is_wuliu;
        private String weight;
        private String car_km;
        private List<CommentListBean> comment_list;
        private String is_collection;
        private String comment_counts;
        private String is_bus;

        public String getCar_id() {
            return car_id;
        }

        public void setCar_id(String car_id) {
            this.car_id = car_id;
        }

        public List<String> getSlide_imgs() {
            return slide_imgs;
        }

        public void setSlide_imgs(List<String> slide_imgs) {
            this.slide_imgs = slide_imgs;
        }

        public String getClassname() {
            return classname;
        }

        public void setClassname(String classname) {
            this.classname = classname;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCar_type() {
            return car_type;
        }

        public void setCar_type(String car_type) {
            this.car_type = car_type;
        }

        public String getMax_nums() {
            return max_nums;
        }

        public void setMax_nums(String max_nums) {
            this.max_nums = max_nums;
        }

        public String getHas_nums() {
            return has_nums;
        }

        public void setHas_nums(String has_nums) {
            this.has_nums = has_nums;
        }

        public String getCar_age() {
            return car_age;
        }

        public void setCar_age(String car_age) {
            this.car_age = car_age;
        }

        public String getIs_wuliu() {
            return is_wuliu;
        }

        public void setIs_wuliu(String is_wuliu) {
            this.is_wuliu = is_wuliu;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getCar_km() {
            return car_km;
        }

        public void setCar_km(String car_km) {
            this.car_km = car_km;
        }

        public List<CommentListBean> getComment_list() {
            return comment_list;
        }

        public void setComment_list(List<CommentListBean> comment_list) {
            this.comment_list = comment_list;
        }

        public String getIs_collection() {
            return is_collection;
        }

        public void setIs_collection(String is_collection) {
            this.is_collection = is_collection;
        }

        public String getComment_counts() {
            return comment_counts;
        }

        public void setComment_counts(String comment_counts) {
            this.comment_counts = comment_counts;
        }

        public String getIs_bus() {
            return is_bus;
        }

        public void setIs_bus(String is_bus) {
            this.is_bus = is_bus;
        }

        public static class CommentListBean {

            private String car_score;
            private String headimg;
            private String nickname;
            private String content;
            private String add_time;

            public String getCar_score() {
                return car_score;
            }

            public void setCar_score(String car_score) {
                this.car_score = car_score;
            }

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }
        }
    }
}
