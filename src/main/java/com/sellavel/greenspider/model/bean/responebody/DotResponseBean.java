/*
 * Holds the nearby districts as a list of ListBean entries. Each entry carries a name, a city and
 * a center string, plus a checked flag that callers set locally to mark one or more districts as
 * selected.
 */
package com.sellavel.greenspider.model.bean.responebody;

import java.util.List;

/**
 * 附近区县 (Shop/near_district_list)
 */
public class DotResponseBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * center 为 "经度,纬度"；checked 只在本地标记选中的区。
     */
    public static class ListBean {

        private String name;
        private String city;
        private String center;
        /**
         * Starts false unless parsing or setChecked sets it, so a fresh list has nothing selected.
         */
        private boolean checked;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCenter() {
            return center;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
