/*
 * Carries only the page count, as a String, for the cash-back list.
 */
package com.sellavel.greenspider.model.bean;

/**
 * 返现明细的分页数 (Wallet/commision_list)
 */
public class CashBackRecodeBean {

    private String all_paging;

    public String getAll_paging() {
        return all_paging;
    }
}
