/*
 * Withdrawal page data: info holds the wallet balance string and a nested bank object with a card
 * id and card number.
 */
package com.sellavel.greenspider.view.my.bean;

/**
 * 提现页信息 (Wallet/withdraw)
 */
public class WithDraawCashBankBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private String wallet;
        /**
         * The bank sits one level deeper, so callers read info, then bank, then bankcard.
         */
        private BankBean bank;

        public String getWallet() {
            return wallet;
        }

        public BankBean getBank() {
            return bank;
        }

        public static class BankBean {

            private String bank_id;
            private String bankcard;

            public String getBank_id() {
                return bank_id;
            }

            public String getBankcard() {
                return bankcard;
            }
        }
    }
}
