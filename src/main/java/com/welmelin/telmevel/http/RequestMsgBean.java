/*
 * Holds a server message and a task id as strings; the approve callback in AgreeFormActivity shows
 * msg as a toast.
 */
package com.welmelin.telmevel.http;

/**
 * 请求返回的消息和任务 id
 */
public class RequestMsgBean {
    private String msg;
    private String taskId;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
