/*
 * Favourites list data: each ListBean describes one saved item with its id, class name, type,
 * count, picture and favourite flag, all held as strings and exposed through getters only.
 */
package com.sellavel.greenspider.view.my.bean;

import java.util.List;

/**
 * 我的收藏 (Collection/collection_list)
 */
public class CollectionBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String car_id;
        private String classname;
        private String cate_type;
        private String nums;
        private String pic;
        /**
         * The flag is text, not a boolean, so callers compare its string value.
         */
        private String is_collection;

        public String getCar_id() {
            return car_id;
        }

        public String getClassname() {
            return classname;
        }

        public String getCate_type() {
            return cate_type;
        }

        public String getNums() {
            return nums;
        }

        public String getPic() {
            return pic;
        }

        public String getIs_collection() {
            return is_collection;
        }
    }
}
