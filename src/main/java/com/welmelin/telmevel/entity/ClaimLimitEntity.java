/*
 * Groups three limit checks for a claim under an int type code: a budget check, a claim check and
 * a project check. The budget and project checks each hold a list of detail rows. Every row
 * carries an amount and an expense type, tagged with a cost center or a project name. The claim
 * check holds a single amount. All amounts are stored as strings, and no class here parses,
 * compares or sums them.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class ClaimLimitEntity {
    /**
     * The three judge fields have getters but no setters, and none of the shown code assigns them,
     * so callers must treat each one as possibly null.
     */
    private BudgetLimitJudgeEntity budgetLimitJudge;
    private ClaimLimitJudgeEntity claimLimitJudge;
    private ProjLimitJudgeEntity projLimitJudge;
    private int type;

    public BudgetLimitJudgeEntity getBudgetLimitJudge() {
        return budgetLimitJudge;
    }

    public ClaimLimitJudgeEntity getClaimLimitJudge() {
        return claimLimitJudge;
    }

    public ProjLimitJudgeEntity getProjLimitJudge() {
        return projLimitJudge;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public static class BudgetLimitJudgeEntity {
        /**
         * Stays null until setDetails is called. The setter keeps the list reference it is given,
         * so later changes to that list are visible through getDetails.
         */
        private List<DetailsEntity> details;

        public List<DetailsEntity> getDetails() {
            return details;
        }

        public void setDetails(List<DetailsEntity> details) {
            this.details = details;
        }


        public static class DetailsEntity {
            /**
             * This is a string, not a number, so any comparison against a limit has to parse it
             * first.
             */
            private String amount;
            private String costCenter;
            private String expenseType;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getCostCenter() {
                return costCenter;
            }

            public void setCostCenter(String costCenter) {
                this.costCenter = costCenter;
            }

            public String getExpenseType() {
                return expenseType;
            }

            public void setExpenseType(String expenseType) {
                this.expenseType = expenseType;
            }

        }
    }

    public static class ClaimLimitJudgeEntity {
        private String amount;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

    }

    public static class ProjLimitJudgeEntity {
        /**
         * Stays null until setDetails is called. The setter stores the given list reference
         * itself.
         */
        private List<ProjLimitJudgeDetail> details;

        public List<ProjLimitJudgeDetail> getDetails() {
            return details;
        }

        public void setDetails(List<ProjLimitJudgeDetail> details) {
            this.details = details;
        }


        public static class ProjLimitJudgeDetail {
            private String amount;
            private String expenseType;
            private String projName;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getExpenseType() {
                return expenseType;
            }

            public void setExpenseType(String expenseType) {
                this.expenseType = expenseType;
            }

            public String getProjName() {
                return projName;
            }

            public void setProjName(String projName) {
                this.projName = projName;
            }

        }
    }
}
