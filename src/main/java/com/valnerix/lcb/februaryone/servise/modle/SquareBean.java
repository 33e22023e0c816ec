/*
 * Mirrors a reply listing posts as code, message and rows. Each row has ids, author, content,
 * time, type, a like count, a reply count and a like flag.
 */
package com.valnerix.lcb.februaryone.servise.modle;

import java.util.List;

/**
 * A page of forum posts.
 */
public class SquareBean {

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
        private String id;
        private String user;
        private String user_id;
        private String content;
        private String time;
        private String type;
        /**
         * laud holds the count as a String and islaud holds the flag as an int. These two are the
         * only fields with setters, so a row's like state can be changed in place without
         * reloading the page.
         */
        private String laud;
        /**
         * reply_num stays a String, so showing or comparing it as a number requires parsing.
         */
        private String reply_num;
        private int islaud;

        public String getId() {
            return id;
        }

        public String getUser() {
            return user;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public String getType() {
            return type;
        }

        public String getLaud() {
            return laud;
        }

        public void setLaud(String laud) {
            this.laud = laud;
        }

        public String getReply_num() {
            return reply_num;
        }

        public int getIslaud() {
            return islaud;
        }

        public void setIslaud(int islaud) {
            this.islaud = islaud;
        }
    }
}
