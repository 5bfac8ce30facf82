/*
 * Car detail response wrapped in info: a slide_imgs image list, classname, price, car_type,
 * counts, car_age, is_wuliu, weight, car_km, is_collection, is_bus and a nested list of comments.
 * Every scalar is a String, so counts such as max_nums and has_nums need parsing before any
 * arithmetic.
 */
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

    public static class InfoBean {

        private String car_id;
        /**
         * A list of strings that may be null or empty; the getter returns the stored list
         * unchanged.
         */
        private List<String> slide_imgs;
        private String classname;
        private String price;
        private String car_type;
        /**
         * max_nums and has_nums are text: compared as strings, "10" sorts before "9", so parse
         * both before comparing.
         */
        private String max_nums;
        private String has_nums;
        private String car_age;
        private String is_wuliu;
        private String weight;
        private String car_km;
        /**
         * Holds CommentListBean items, which are nested in InfoBean and so are named
         * ChooseCarDetailBean.InfoBean.CommentListBean from outside.
         */
        private List<CommentListBean> comment_list;
        private String is_collection;
        /**
         * Stored apart from comment_list, so nothing here ties it to comment_list.size().
         */
        private String comment_counts;
        private String is_bus;

        public String getCar_id() {
            return car_id;
        }

        public List<String> getSlide_imgs() {
            return slide_imgs;
        }

        public String getClassname() {
            return classname;
        }

        public String getPrice() {
            return price;
        }

        public String getCar_type() {
            return car_type;
        }

        public String getMax_nums() {
            return max_nums;
        }

        public String getHas_nums() {
            return has_nums;
        }

        public String getCar_age() {
            return car_age;
        }

        public String getIs_wuliu() {
            return is_wuliu;
        }

        public String getWeight() {
            return weight;
        }

        public String getCar_km() {
            return car_km;
        }

        public List<CommentListBean> getComment_list() {
            return comment_list;
        }

        public String getIs_collection() {
            return is_collection;
        }

        public String getComment_counts() {
            return comment_counts;
        }

        public String getIs_bus() {
            return is_bus;
        }

        public static class CommentListBean {

            /**
             * car_score is text; any star display or average needs it parsed first.
             */
            private String car_score;
            private String headimg;
            private String nickname;
            private String content;
            private String add_time;

            public String getCar_score() {
                return car_score;
            }

            public String getHeadimg() {
                return headimg;
            }

            public String getNickname() {
                return nickname;
            }

            public String getContent() {
                return content;
            }

            public String getAdd_time() {
                return add_time;
            }
        }
    }
}
