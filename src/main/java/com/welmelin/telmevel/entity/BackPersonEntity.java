/*
 * Holds one page of results: the total page count, the record count and a list of ItemsEntity
 * rows, each naming a process node and its handler. The outer class is a plain bean and is not
 * Parcelable. Only the nested ItemsEntity can be parceled, so rows can be passed on their own but
 * the page as a whole cannot.
 */
package com.welmelin.telmevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BackPersonEntity {

    private int totalPages;
    private int recordcount;
    private List<ItemsEntity> items;

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(int recordcount) {
        this.recordcount = recordcount;
    }

    public List<ItemsEntity> getItems() {
        return items;
    }

    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }

    /**
     * Only procId, nodeName, handlerUserId and handlerUserName cross the parcel. The five
     * Object-typed fields are neither written nor read, so a copy rebuilt from a Parcel has all of
     * them null.
     */
    public static class ItemsEntity implements Parcelable {
        private int procId;
        private String nodeName;
        private int handlerUserId;
        private String handlerUserName;
        /**
         * Typed as Object, so these fields accept whatever value the filler supplies. Callers must
         * check the runtime type before using them.
         */
        private Object finishDate;
        private Object comment;
        private Object actionLinkName;
        private Object signatrue;
        private Object signatrueUrl;

        /**
         * Reads the four parceled fields in the order writeToParcel writes them: int, String, int,
         * String.
         */
        protected ItemsEntity(Parcel in) {
            this.procId = in.readInt();
            this.nodeName = in.readString();
            this.handlerUserId = in.readInt();
            this.handlerUserName = in.readString();
        }

        public static final Creator<ItemsEntity> CREATOR = new Creator<ItemsEntity>() {
            @Override
            public ItemsEntity createFromParcel(Parcel in) {
                return new ItemsEntity(in);
            }

            @Override
            public ItemsEntity[] newArray(int size) {
                return new ItemsEntity[size];
            }
        };

        /**
         * Empty constructor for building a row through the setters; ints start at 0 and every
         * other field at null.
         */
        public ItemsEntity() {

        }

        public int getProcId() {
            return procId;
        }

        public void setProcId(int procId) {
            this.procId = procId;
        }

        public String getNodeName() {
            return nodeName;
        }

        public void setNodeName(String nodeName) {
            this.nodeName = nodeName;
        }

        public int getHandlerUserId() {
            return handlerUserId;
        }

        public void setHandlerUserId(int handlerUserId) {
            this.handlerUserId = handlerUserId;
        }

        public String getHandlerUserName() {
            return handlerUserName;
        }

        public void setHandlerUserName(String handlerUserName) {
            this.handlerUserName = handlerUserName;
        }

        public Object getFinishDate() {
            return finishDate;
        }

        public void setFinishDate(Object finishDate) {
            this.finishDate = finishDate;
        }

        public Object getComment() {
            return comment;
        }

        public void setComment(Object comment) {
            this.comment = comment;
        }

        public Object getActionLinkName() {
            return actionLinkName;
        }

        public void setActionLinkName(Object actionLinkName) {
            this.actionLinkName = actionLinkName;
        }

        public Object getSignatrue() {
            return signatrue;
        }

        public void setSignatrue(Object signatrue) {
            this.signatrue = signatrue;
        }

        public Object getSignatrueUrl() {
            return signatrueUrl;
        }

        public void setSignatrueUrl(Object signatrueUrl) {
            this.signatrueUrl = signatrueUrl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This write order must stay in step with the Parcel constructor. Parceling another
            // field means adding it at the same position in both places.
            dest.writeInt(this.procId);
            dest.writeString(this.nodeName);
            dest.writeInt(this.handlerUserId);
            dest.writeString(this.handlerUserName);
        }
    }
}
