/*
 * Carries a total amount plus a list of breakdown entries, each holding an amount, a ratio string,
 * a type label and an icon link. Nothing here computes anything. The total and the ratio texts,
 * such as 66% for 105.00 of 159.00, arrive already worked out. The class never checks that the
 * detail amounts add up to the total.
 */
package com.welmelin.telmevel.entity;

import java.math.BigDecimal;
import java.util.List;

public class DataClassAlsEntityt {

    /**
     * totalAmount : 159.00
     * details : [{"amount":105.00,"ratio":"66%"},{"amount":54.00,"ratio":"34%"}]
     */

    private BigDecimal totalAmount;
    /**
     * amount : 105.00
     * ratio : 66%
     */

    private List<DetailsEntity> details;

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setDetails(List<DetailsEntity> details) {
        this.details = details;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public List<DetailsEntity> getDetails() {
        return details;
    }

    public static class DetailsEntity {
        private BigDecimal amount;
        /**
         * ratio stays text, percent sign included, so it is shown as received rather than parsed
         * into a number.
         */
        private String ratio,expenseType,expenseIcon;//expenseType=类型;expenseIcon=icon链接

        public void setExpenseType(String expenseType) {
            this.expenseType = expenseType;
        }

        public void setExpenseIcon(String expenseIcon) {
            this.expenseIcon = expenseIcon;
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }

        public String getExpenseType() {
            return expenseType;
        }

        public String getExpenseIcon() {
            return expenseIcon;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public String getRatio() {
            return ratio;
        }
    }
}
