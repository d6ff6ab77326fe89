/*
 * One processing record: a node name, an action link name, a comment, a finish date, and an owner
 * and a handler, each given as a user id and a user name. All fields are unchecked strings, so
 * null or empty values pass through unchanged.
 */
package com.welmelin.telmevel.entity;

public class TaskProcListEntity {
    private String actionLinkName;
    private String comment;
    private String finishDate;
    /**
     * Handler and owner are separate id and name pairs, so the two people can differ; nothing here
     * keeps an id in step with its name.
     */
    private String handlerUserId;
    private String handlerUserName;
    private String nodeName;
    private String ownerUserId;
    /**
     * Has only a getter, so unlike the other fields it cannot be set through this class and stays
     * null unless assigned another way.
     */
    private String ownerUserName;

    public String getActionLinkName() {
        return actionLinkName;
    }

    public void setActionLinkName(String actionLinkName) {
        this.actionLinkName = actionLinkName;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(String finishDate) {
        this.finishDate = finishDate;
    }

    public String getHandlerUserId() {
        return handlerUserId;
    }

    public void setHandlerUserId(String handlerUserId) {
        this.handlerUserId = handlerUserId;
    }

    public String getHandlerUserName() {
        return handlerUserName;
    }

    public void setHandlerUserName(String handlerUserName) {
        this.handlerUserName = handlerUserName;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public String getOwnerUserId() {
        return ownerUserId;
    }

    public void setOwnerUserId(String ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public String getOwnerUserName() {
        return ownerUserName;
    }

}
