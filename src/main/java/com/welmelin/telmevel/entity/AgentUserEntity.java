/*
 * Holds an agent user's id, account and name with a start date, an end date and an int
 * taskApproval; the agent id, account and name have getters only.
 */
package com.welmelin.telmevel.entity;

public class AgentUserEntity {
    private int agentUserId;
    private String agentUserAccount;
    private String agentUserName;
    /**
     * Both dates are plain strings; nothing here parses them, checks their format or checks that
     * the start comes before the end.
     */
    private String endDate;
    private int id;
    private String startDate;
    private int taskApproval;

    /**
     * 0 when never assigned, as are id and taskApproval.
     */
    public int getAgentUserId() {
        return agentUserId;
    }

    public String getAgentUserAccount() {
        return agentUserAccount;
    }

    public String getAgentUserName() {
        return agentUserName;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public int getTaskApproval() {
        return taskApproval;
    }

    public void setTaskApproval(int taskApproval) {
        this.taskApproval = taskApproval;
    }

}
