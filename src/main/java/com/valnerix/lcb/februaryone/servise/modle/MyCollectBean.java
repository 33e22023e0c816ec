/*
 * Mirrors a reply listing collected items as code, message and rows with getters only.
 * CollectAdapter casts each list entry to DataBean and reads its fields.
 */
package com.valnerix.lcb.februaryone.servise.modle;

import java.util.List;

/**
 * A page of the user's collects, as Mixed_Fx678.Collect stored them.
 */
public class MyCollectBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String url;
        private String time;
        /**
         * other and other2 are generic slots. CollectAdapter reads other as the thumbnail and
         * other2 as the item type, and passes commentId as the row's catId when the row is tapped.
         */
        private String other;
        private String other2;
        private String commentId;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getTime() {
            return time;
        }

        public String getOther() {
            return other;
        }

        public String getOther2() {
            return other2;
        }

        public String getCommentId() {
            return commentId;
        }
    }
}
