/*
 * Mirrors a reply as read-only fields: an int code, a message, and a list of entries, each holding
 * a time string and a content string.
 */
package com.valnerix.lcb.februaryone.servise.modle;

import java.util.List;

/**
 * A page of flashes.
 */
public class FastBean {

    private int code;
    private String msg;
    /**
     * No initial value is assigned, so the list stays null unless the reply fills it.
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
        private String time;
        private String content;

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }
    }
}
