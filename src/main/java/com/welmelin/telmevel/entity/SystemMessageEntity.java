/*
 * One page of system messages: a list of items, each with title, body, published and attachment
 * strings, plus totalPages. Unlike the currency items, these items are not Parcelable.
 */
package com.welmelin.telmevel.entity;

import java.util.List;

public class SystemMessageEntity {
    private List<ItemsEntity> items;
    private int totalPages;

    public List<ItemsEntity> getItems() {
        return items;
    }

    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }


    public static class ItemsEntity {
        private String attachment;
        private String body;
        /**
         * published has only a getter, so it stays null unless assigned another way; attachment is
         * a plain string that nothing here parses.
         */
        private String published;
        private String title;

        public String getAttachment() {
            return attachment;
        }

        public void setAttachment(String attachment) {
            this.attachment = attachment;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public String getPublished() {
            return published;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }
}
