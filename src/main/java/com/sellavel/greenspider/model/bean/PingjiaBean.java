/*
 * Paged list of reviews: all_paging plus entries with score, car_score, headimg, nickname,
 * content, add_time and an img_str list of strings. All values are strings, including both scores.
 */
package com.sellavel.greenspider.model.bean;

import java.util.List;

/**
 * 车辆/门店评价列表 (Car/comment_list, Shop/comment_list)
 */
public class PingjiaBean {

    /**
     * A String, so it needs parsing before it is compared with a page number.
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

        private String score;
        private String car_score;
        private String headimg;
        private String nickname;
        private String content;
        private String add_time;
        /**
         * A list of strings that may be null or empty, so check it before indexing into it.
         */
        private List<String> img_str;

        public String getScore() {
            return score;
        }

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

        public List<String> getImg_str() {
            return img_str;
        }
    }
}
