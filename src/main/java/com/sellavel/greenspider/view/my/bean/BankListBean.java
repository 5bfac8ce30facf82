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

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String bank_id;
        private String bankname;
        private String bankcard;
        private String banklogo;

        public String getBank_id() {
            return bank_id;
        }

        public void setBank_id(String bank_id) {
            this.bank_id = bank_id;
        }

        public String getBankname() {
            return bankname;
        }

        public void setBankname(String bankname) {
            this.bankname = bankname;
        }

        public String getBankcard() {
            return bankcard;
        }

        public void setBankcard(String bankcard) {
            this.bankcard = bankcard;
        }

        public String getBanklogo() {
            return banklogo;
        }

        public void setBanklogo(String banklogo) {
            this.banklogo = banklogo;
        }
    }
}
