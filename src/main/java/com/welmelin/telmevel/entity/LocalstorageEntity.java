/*
 * Models cached data as two lists. CacheTimeEntity entries each pair a string no with a nested
 * TimeEntity, and HasReportEntity entries name reports by name and assistid. The nested classes
 * are plain holders with setters and getters. Only HasReportEntity adds constructors, a toString,
 * and an id field tagged with the package's sqlite Id annotation.
 */
package com.welmelin.telmevel.entity;

import com.welmelin.telmevel.afinal.annotation.sqlite.Id;

import java.util.List;

/** 缓存数据 */
public class LocalstorageEntity {

    /**
     * hasReport : {0:["员工费用报销表","11"],1:["出差申请单","13"],2:["借款单","14"]}
     */

    private List<CacheTimeEntity> cacheTime;
    private List<HasReportEntity> hasReport;

    public void setCacheTime(List<CacheTimeEntity> cacheTime) {
        this.cacheTime = cacheTime;
    }

    public void setHasReport(List<HasReportEntity> hasReport) {
        this.hasReport = hasReport;
    }

    public List<CacheTimeEntity> getCacheTime() {
        return cacheTime;
    }

    public List<HasReportEntity> getHasReport() {
        return hasReport;
    }

    @Override
    public String toString() {
        return "LocalstorageEntity{" +
                "cacheTime=" + cacheTime +
                ", hasReport=" + hasReport +
                '}';
    }

    /**
     * no is a string while HasReportEntity.assistid is an int, so comparing the two, as with 11 in
     * the samples, needs a conversion.
     */
    public static class CacheTimeEntity {
        /**
         * time : {"hasErrors":false,"rowError":"","rowState":1,"itemArray":[],"table":[]}
         * no : 11
         */

        private TimeEntity time;
        private String no;

        public void setTime(TimeEntity time) {
            this.time = time;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public TimeEntity getTime() {
            return time;
        }

        public String getNo() {
            return no;
        }

        /**
         * Mirrors the object shape in the sample: an error flag, error text, an int row state, a
         * string list and a list of single-column TableEntity rows. Nothing here interprets those
         * values.
         */
        public static class TimeEntity {
            private boolean hasErrors;
            private String rowError;
            private int rowState;
            private List<String> itemArray;
            private List<TableEntity> table;

            public void setHasErrors(boolean hasErrors) {
                this.hasErrors = hasErrors;
            }

            public void setRowError(String rowError) {
                this.rowError = rowError;
            }

            public void setRowState(int rowState) {
                this.rowState = rowState;
            }

            public void setItemArray(List<String> itemArray) {
                this.itemArray = itemArray;
            }

            public void setTable(List<TableEntity> table) {
                this.table = table;
            }

            public boolean isHasErrors() {
                return hasErrors;
            }

            public String getRowError() {
                return rowError;
            }

            public int getRowState() {
                return rowState;
            }

            public List<String> getItemArray() {
                return itemArray;
            }

            public List<TableEntity> getTable() {
                return table;
            }

            public static class TableEntity {
                private String column1;

                public void setColumn1(String column1) {
                    this.column1 = column1;
                }

                public String getColumn1() {
                    return column1;
                }
            }
        }
    }

    /**
     * Each entry keeps an int id marked by the sqlite Id annotation as column id. It is 0 until
     * set, and the name-and-assistid constructor leaves it at 0.
     */
    public static class HasReportEntity {
        /**
         * 添加数据库表的id;
         */
        @Id(column = "id")
        private int id;
        /**
         * name : 员工费用报销表
         * assistid : 11
         */
        private String name;
        private int assistid;

        /**
         * Lets code that fills fields afterwards, through setters or reflection, create an empty
         * instance.
         */
        public HasReportEntity() {
        }

        /**
         * Builds an entry from its two data values only; id stays 0 until setId is called.
         */
        public HasReportEntity(String name, int assistid) {
            this.name = name;
            this.assistid = assistid;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getAssistid() {
            return assistid;
        }

        public void setAssistid(int assistid) {
            this.assistid = assistid;
        }

        /**
         * Prints id first, then assistid, then the quoted name; a null name appears as 'null'
         * inside the quotes.
         */
        @Override
        public String toString() {
            return "HasReportEntity{" +
                    "id=" + id +
                    ", assistid=" + assistid +
                    ", name='" + name + '\'' +
                    '}';
        }
    }
}
