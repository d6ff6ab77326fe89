/*
 * Mutable holder combining a totalAmount string with three nested shapes. DetailBean and TotalBean
 * each wrap a list of CostStatisticsDeatilsItemEntity rows, and TotalBean adds a list of legend
 * strings. ItemsENtity rows carry an amount, name, percent and int type. Every list field is
 * stored and returned by reference, with nothing copied or checked.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class CostStatisticsEntity {
    private DetailBean detail;
    private List<ItemsENtity> items;
    private TotalBean total;
    private String totalAmount;

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public List<ItemsENtity> getItems() {
        return items;
    }

    public void setItems(List<ItemsENtity> items) {
        this.items = items;
    }

    public TotalBean getTotal() {
        return total;
    }

    public void setTotal(TotalBean total) {
        this.total = total;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }


    public static class DetailBean {
        private List<CostStatisticsDeatilsItemEntity> items;

        public List<CostStatisticsDeatilsItemEntity> getItems() {
            return items;
        }

        public void setItems(List<CostStatisticsDeatilsItemEntity> items) {
            this.items = items;
        }

    }

    /**
     * The no-argument constructor leaves the three strings null and type at 0. The four-argument
     * constructor fills every field in one step.
     */
    public static class ItemsENtity {
        private String amount;
        private String name;
        private String percent;
        private int type;

        public ItemsENtity() {
        }

        /**
         * The arguments are assigned in the order amount, name, percent, type. Because three of
         * them are Strings, swapping two still compiles and puts the values in the wrong fields.
         * For example, new ItemsENtity("12.50", "Hotel", "30", 1) sets amount to "12.50" and
         * percent to "30".
         */
        public ItemsENtity(String amount, String name, String percent, int type) {
            this.amount = amount;
            this.name = name;
            this.percent = percent;
            this.type = type;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

    }

    public static class TotalBean {
        private List<CostStatisticsDeatilsItemEntity> items;
        /**
         * legend has a getter but no setter, so the public methods of this class offer no way to
         * give it a value, and getLegend returns null on a new TotalBean.
         */
        private List<String> legend;

        public List<CostStatisticsDeatilsItemEntity> getItems() {
            return items;
        }

        public void setItems(List<CostStatisticsDeatilsItemEntity> items) {
            this.items = items;
        }

        public List<String> getLegend() {
            return legend;
        }

    }
}
