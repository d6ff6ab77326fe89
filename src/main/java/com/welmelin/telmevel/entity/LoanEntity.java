/*
 * Holds an outstanding amount and a list of LoanListEntity rows, each row pairing a requestorDate
 * with an amount. All values are strings, and no date or number parsing is done.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

/**
 * 借款额度
 */
public class LoanEntity {
    /**
     * debtAmount : 借款未还款额
     * loalList : [{"requestDate":"2015-01-11","amount":"一笔订单的借款额"},{"requestDate":"2015-01-11","amount":"这里还可以添加"}]
     */

    private String debtAmount;

    /**
     * Null until setLoanList is called; getLoanList returns the stored list itself.
     */
    private List<LoanListEntity> loanList;

    public void setDebtAmount(String debtAmount) {
        this.debtAmount = debtAmount;
    }

    public void setLoanList(List<LoanListEntity> loanList) {
        this.loanList = loanList;
    }

    public String getDebtAmount() {
        return debtAmount;
    }

    public List<LoanListEntity> getLoanList() {
        return loanList;
    }

    /**
     * Static nested class, so rows can be built or parsed without an enclosing LoanEntity.
     */
    public static class LoanListEntity {

        /**
         * requestDate : 2015-01-11
         * amount : 一笔订单的借款额
         */

        private String requestorDate;
        private String amount;

        public void setRequestorDate(String requestorDate) {
            this.requestorDate = requestorDate;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getRequestorDate() {
            return requestorDate;
        }

        public String getAmount() {
            return amount;
        }
    }
}
