/*
 * Mirrors a reply with code, message and a list of replies, each holding a user name and a content
 * string, all read-only.
 */
package com.valnerix.lcb.februaryone.servise.modle;

import java.util.List;

/**
 * A page of a post's replies.
 */
public class ReplyBean {

    private int code;
    private String msg;
    /**
     * Nothing initializes this list, so it may be null when the reply carries no data.
     */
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
        private String user;
        private String content;

        public String getUser() {
            return user;
        }

        public String getContent() {
            return content;
        }
    }
}
