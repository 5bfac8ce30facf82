/*
 * List of car categories, each with carcate_id, classname and pic as strings.
 */
package com.sellavel.greenspider.model.bean;

import java.util.List;

/**
 * 首页车型分类 (Index/car_list)
 */
public class HomeCarTypeBean {

    private List<CarcateListBean> carcate_list;

    public List<CarcateListBean> getCarcate_list() {
        return carcate_list;
    }

    /**
     * Differs from CarTypeListBean.CarcateListBean by the extra pic field and by having only the
     * default constructor.
     */
    public static class CarcateListBean {

        private String carcate_id;
        private String classname;
        private String pic;

        public String getCarcate_id() {
            return carcate_id;
        }

        public String getClassname() {
            return classname;
        }

        public String getPic() {
            return pic;
        }
    }
}
