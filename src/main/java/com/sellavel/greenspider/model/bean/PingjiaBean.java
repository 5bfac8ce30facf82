package com.sellavel.greenspider.model.bean;

import java.util.List;

/**
 * 车辆/门店评价列表 (Car/comment_list, Shop/comment_list)
 */
public class PingjiaBean {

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

        private String score;
        private String car_score;
        private String headimg;
        private String nickname;
        private String content;
        private String add_time;
        private List<String> img_str;

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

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

        public List<String> getImg_str() {
            return img_str;
        }

        public void setImg_str(List<String> img_str) {
            this.img_str = img_str;
        }
    }
}
