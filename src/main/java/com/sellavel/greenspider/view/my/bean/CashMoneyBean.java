/*
 * Cashback detail data: two total fields plus a list of entries, each with a title, time and
 * amount, all held as strings with getters only.
 */
package com.sellavel.greenspider.view.my.bean;

import java.util.List;

/**
 * 返现明细 (Wallet/commision_list)
 */
public class CashMoneyBean {

    /**
     * Totals stay strings; callers must parse them before any arithmetic.
     */
    private String has_amount;
    private String yuji_amount;
    private List<ListBean> list;

    public String getHas_amount() {
        return has_amount;
    }

    public String getYuji_amount() {
        return yuji_amount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String title;
        private String add_time;
        private String money;

        public String getTitle() {
            return title;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getMoney() {
            return money;
        }
    }
}
