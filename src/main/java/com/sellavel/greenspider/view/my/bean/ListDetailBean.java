/*
 * Wallet statement data: a page count plus entries, each with a remark, type, amount and time, all
 * held as strings with getters only.
 */
package com.sellavel.greenspider.view.my.bean;

import java.util.List;

/**
 * 钱包明细 (Wallet/bill_list)
 */
public class ListDetailBean {

    private String all_paging;
    private List<ListBean> list;

    public String getAll_paging() {
        return all_paging;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String remark;
        /**
         * type is raw text; nothing here maps it to meanings such as income or expense.
         */
        private String type;
        private String amount;
        private String add_time;

        public String getRemark() {
            return remark;
        }

        public String getType() {
            return type;
        }

        public String getAmount() {
            return amount;
        }

        public String getAdd_time() {
            return add_time;
        }
    }
}
