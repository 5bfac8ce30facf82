/*
 * Bank card list data: each ListBean carries an id, bank name, card number and logo, all held as
 * strings and exposed through getters only.
 */
package com.sellavel.greenspider.view.my.bean;

import java.util.List;

/**
 * 银行卡列表 (Wallet/bank_list)
 */
public class BankListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String bank_id;
        private String bankname;
        private String bankcard;
        /**
         * banklogo is held as plain text; nothing here loads or checks it.
         */
        private String banklogo;

        public String getBank_id() {
            return bank_id;
        }

        public String getBankname() {
            return bankname;
        }

        public String getBankcard() {
            return bankcard;
        }

        public String getBanklogo() {
            return banklogo;
        }
    }
}
