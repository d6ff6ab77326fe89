/*
 * Carries the outcome of an operation: a name, a return code, an error message, a result-set
 * string and a list of per-task results held in the nested OpResultEntity. Both classes implement
 * Android's Parcelable, so each has a constructor that reads a Parcel, a writeToParcel that fills
 * one, and a static CREATOR the framework calls to rebuild instances. Parcel values are
 * positional, so in each class the constructor must read exactly the types and order that
 * writeToParcel writes.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PayResultEntity implements Parcelable{

    private String opName;
    private String retCode;
    private String errMsg;
    private String opResultSet;
    private List<OpResultEntity> opResult;

    /**
     * Reads four strings in the order opName, retCode, errMsg, opResultSet, matching
     * writeToParcel; swapping two reads would not fail but would put one field's text into
     * another. Being protected, it is reached from outside through CREATOR.
     */
    protected PayResultEntity(Parcel in) {
        opName = in.readString();
        retCode = in.readString();
        errMsg = in.readString();
        opResultSet = in.readString();
    }

    public String getOpName() {
        return opName;
    }

    public void setOpName(String opName) {
        this.opName = opName;
    }

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getOpResultSet() {
        return opResultSet;
    }

    public void setOpResultSet(String opResultSet) {
        this.opResultSet = opResultSet;
    }

    public List<OpResultEntity> getOpResult() {
        return opResult;
    }

    public void setOpResult(List<OpResultEntity> opResult) {
        this.opResult = opResult;
    }

    /**
     * Writes the same four strings the constructor reads, in the same order; a null string is
     * written as a null marker and reads back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(opName);
        dest.writeString(retCode);
        dest.writeString(errMsg);
        dest.writeString(opResultSet);
    }

    /**
     * Zero means the flattened data holds no file descriptors, which fits since only strings are
     * written here.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework finds this public static field by name when unparcelling; createFromParcel
     * delegates to the reading constructor, and newArray returns an array of the requested size
     * with every slot null.
     */
    public static final Creator<PayResultEntity> CREATOR = new Creator<PayResultEntity>() {
        @Override
        public PayResultEntity createFromParcel(Parcel in) {
            return new PayResultEntity(in);
        }

        @Override
        public PayResultEntity[] newArray(int size) {
            return new PayResultEntity[size];
        }
    };

    /**
     * One per-task entry of a result, made of a boolean flag, a message, four integer codes and
     * ids, and four strings, and parcelled on its own, apart from the outer class.
     */
    public static class OpResultEntity implements Parcelable{

        private boolean resultType;
        private String resultMessage;
        private int actionResultType;
        private int taskId;
        private int procId;
        private int resultCode;
        private String flowCode;
        private String serialNo;
        private String taskName;
        private String flowGuid;

        /**
         * Reads the ten fields in writeToParcel's order; the boolean comes back from a byte, so
         * any non-zero byte means true, for example 1 gives true and 0 gives false.
         */
        protected OpResultEntity(Parcel in) {
            resultType = in.readByte() != 0;
            resultMessage = in.readString();
            actionResultType = in.readInt();
            taskId = in.readInt();
            procId = in.readInt();
            resultCode = in.readInt();
            flowCode = in.readString();
            serialNo = in.readString();
            taskName = in.readString();
            flowGuid = in.readString();
        }

        public boolean isResultType() {
            return resultType;
        }

        public void setResultType(boolean resultType) {
            this.resultType = resultType;
        }

        public String getResultMessage() {
            return resultMessage;
        }

        public void setResultMessage(String resultMessage) {
            this.resultMessage = resultMessage;
        }

        public int getActionResultType() {
            return actionResultType;
        }

        public void setActionResultType(int actionResultType) {
            this.actionResultType = actionResultType;
        }

        public int getTaskId() {
            return taskId;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public int getProcId() {
            return procId;
        }

        public void setProcId(int procId) {
            this.procId = procId;
        }

        public int getResultCode() {
            return resultCode;
        }

        public void setResultCode(int resultCode) {
            this.resultCode = resultCode;
        }

        public String getFlowCode() {
            return flowCode;
        }

        public void setFlowCode(String flowCode) {
            this.flowCode = flowCode;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public String getFlowGuid() {
            return flowGuid;
        }

        public void setFlowGuid(String flowGuid) {
            this.flowGuid = flowGuid;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Stored as one byte, 1 for true and 0 for false, because the constructor decodes it
            // with readByte; writing it any other way would shift every field read after it.
            dest.writeByte((byte) (resultType ? 1 : 0));
            dest.writeString(resultMessage);
            dest.writeInt(actionResultType);
            dest.writeInt(taskId);
            dest.writeInt(procId);
            dest.writeInt(resultCode);
            dest.writeString(flowCode);
            dest.writeString(serialNo);
            dest.writeString(taskName);
            dest.writeString(flowGuid);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Rebuilds an OpResultEntity through its protected constructor; newArray gives arrays
         * filled with nulls.
         */
        public static final Creator<OpResultEntity> CREATOR = new Creator<OpResultEntity>() {
            @Override
            public OpResultEntity createFromParcel(Parcel in) {
                return new OpResultEntity(in);
            }

            @Override
            public OpResultEntity[] newArray(int size) {
                return new OpResultEntity[size];
            }
        };
    }
}
