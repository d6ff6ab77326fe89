/*
 * Holds helper data saved with a form: the first handler's id, name and photograph field, the
 * expected travel dates, a job title and code, the requestor's account, name, HR id, department,
 * date and company, and a last advance amount. It is a plain holder, not Parcelable. Every value
 * is kept as a string, and no setter checks its input.
 */
package com.welmelin.telmevel.entity;

/**
 * 表单保存辅助信息
 */

public class FormSaveHelpEntity {

    /**
     * The first handler's id and name are set independently, so one can be filled while the other
     * stays null.
     */
    private String FirstHandlerUserId;
    private String FirstHandlerUserName;

    private String StartDate;//预计出行时间

    private String endDate;//预计返回时间

    public String getStartDate() {
        return StartDate;
    }

    /**
     * The field names start with a capital letter while the parameters do not, and Java is
     * case-sensitive, so the bare assignment writes the field. endDate has the same spelling as
     * its parameter and therefore needs this.
     */
    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getFirstHandlerUserId() {
        return FirstHandlerUserId;
    }

    public void setFirstHandlerUserId(String firstHandlerUserId) {
        FirstHandlerUserId = firstHandlerUserId;
    }

    public String getFirstHandlerUserName() {
        return FirstHandlerUserName;
    }

    public void setFirstHandlerUserName(String firstHandlerUserName) {
        FirstHandlerUserName = firstHandlerUserName;
    }

    /**
     * The job title and its code are stored separately, and nothing here keeps them consistent
     * with each other.
     */
    private String JobTitleCode;
    private String JobTitle;

    public String getJobTitleCode() {
        return JobTitleCode;
    }

    public void setJobTitleCode(String jobTitleCode) {
        JobTitleCode = jobTitleCode;
    }

    public String getJobTitle() {
        return JobTitle;
    }

    public void setJobTitle(String jobTitle) {
        JobTitle = jobTitle;
    }

    /**
     * 申请人账号
     */
    private String RequestorAccount;
    /**
     * 申请人姓名
     */
    private String Requestor;
    /**
     * 申请人HRID
     */
    private String RequestorHRID;
    /**
     * 申请部门Id
     */
    private String RequestorDeptId;
    /**
     * 申请部门名称
     */
    private String RequestorDept;
    /**
     * 申请日期
     */
    private String RequestorDate;
    /**
     * 申请人所属公司Id
     */
    private String CompanyId;

    /**
     * Kept as a string, so this class never rounds or parses the amount.
     */
    private String LastAdvanceAmount;

    private String FirstHandlerPhotoGraph;

    public String getRequestorAccount() {
        return RequestorAccount;
    }

    public void setRequestorAccount(String requestorAccount) {
        RequestorAccount = requestorAccount;
    }

    public String getRequestor() {
        return Requestor;
    }

    public void setRequestor(String requestor) {
        Requestor = requestor;
    }

    public String getRequestorHRID() {
        return RequestorHRID;
    }

    public void setRequestorHRID(String requestorHRID) {
        RequestorHRID = requestorHRID;
    }

    public String getRequestorDeptId() {
        return RequestorDeptId;
    }

    public void setRequestorDeptId(String requestorDeptId) {
        RequestorDeptId = requestorDeptId;
    }

    public String getRequestorDept() {
        return RequestorDept;
    }

    public void setRequestorDept(String requestorDept) {
        RequestorDept = requestorDept;
    }

    public String getRequestorDate() {
        return RequestorDate;
    }

    public void setRequestorDate(String requestorDate) {
        RequestorDate = requestorDate;
    }

    /**
     * Returns null until setCompanyId is called; that setter sits further down among the other
     * accessors.
     */
    public String getCompanyId() {
        return CompanyId;
    }

    public String getFirstHandlerPhotoGraph() {
        return FirstHandlerPhotoGraph;
    }

    public void setFirstHandlerPhotoGraph(String firstHandlerPhotoGraph) {
        FirstHandlerPhotoGraph = firstHandlerPhotoGraph;
    }

    public void setCompanyId(String companyId) {
        CompanyId = companyId;
    }
    public String getLastAdvanceAmount() {
        return LastAdvanceAmount;
    }

    public void setLastAdvanceAmount(String lastAdvanceAmount) {
        LastAdvanceAmount = lastAdvanceAmount;
    }
}
