/*
 * Bundles a company header name with several reminder entries: three named RemindEntity slots
 * (message, notice, proclamation), two more (report and bill), and a list of RemindEntity in
 * reminds. The five single slots and the list elements all use the same nested RemindEntity type,
 * which carries a company name and id, a logo string, a count, a title and content. Nothing is
 * derived; each getter returns what its setter stored, or null or 0 when it was never set.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

/**
 * 消息数量（包含消息数量集合）
 */
public class MessageNumEntity {
    /**
     * coName : 公司抬头
     * message : {"coName":"公司抬头","companyId":2，"logo":"http://logo.example/","count":5,"title":"消息","content":"这里是消息详细"}
     * notice : {"coName":"公司抬头","companyId":2，"logo":"http://logo.example/","count":1,"title":"通知标题","content":"这里是通知详细"}
     * proclamation : {"coName":"公司抬头","companyId":2，"logo":"http://logo.example/","count":0,"title":"公告","content":"这里是公告详细"}
     * reminds : [{"count":1,"title":"message","content":"这里是内容"},{"count":3,"title":"通知","content":"这里是通知内容"},{"count":0,"title":"公告","content":"这里是公告内容"}]
     */

    private String coName;
    private RemindEntity message;
    private RemindEntity notice;
    private RemindEntity proclamation;

    /**
     * count : 1
     * title : message
     * content : 这里是内容
     */

    private List<RemindEntity> reminds;

    /**
     * 单据
     */
    private RemindEntity report;

    /**
     * Sits above the bill field it returns. Java resolves fields anywhere in the class body, so
     * this order is legal and has no effect at run time.
     */
    public RemindEntity getBill() {
        return bill;
    }

    /**
     * 账单
     */
    private RemindEntity bill;

    public void setReport(RemindEntity report) {
        this.report = report;
    }

    public RemindEntity getReport() {
        return report;
    }

    public String getCoName() {
        return coName;
    }

    public void setCoName(String coName) {
        this.coName = coName;
    }

    public List<RemindEntity> getReminds() {
        return reminds;
    }

    public void setReminds(List<RemindEntity> reminds) {
        this.reminds = reminds;
    }

    public void setBill(RemindEntity bill) {
        this.bill = bill;
    }

    public RemindEntity getMessage() {
        return message;
    }

    public void setMessage(RemindEntity message) {
        this.message = message;
    }

    public RemindEntity getNotice() {
        return notice;
    }

    public void setNotice(RemindEntity notice) {
        this.notice = notice;
    }

    public RemindEntity getProclamation() {
        return proclamation;
    }

    public void setProclamation(RemindEntity proclamation) {
        this.proclamation = proclamation;
    }

    /**
     * Static nested class, so instances need no enclosing MessageNumEntity and can be created or
     * parsed on their own.
     */
    public static class RemindEntity {
        /**
         * coName : 公司抬头
         * companyId : 2，
         * logo : http://logo.example/
         * count : 5
         * title : 消息
         * content : 这里是消息详细
         */

        private String coName;
        private int companyId;
        /**
         * Plain text; the class does not check that it holds a URL.
         */
        private String logo;
        /**
         * An int, so a missing count reads as 0 rather than null; the sample values 5, 1 and 0 fit
         * this.
         */
        private int count;
        private String title;
        private String content;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public int getCount() {
            return count;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getCoName() {
            return coName;
        }

        public void setCoName(String coName) {
            this.coName = coName;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }
    }
}
