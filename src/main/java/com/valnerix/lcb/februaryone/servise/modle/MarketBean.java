/*
 * Mirrors a quote reply: code, message and a list of rows, each read through getters only.
 */
package com.valnerix.lcb.februaryone.servise.modle;

import java.util.List;

/**
 * Quotes: name, last price (zxj), change (zde) and change in percent (zdf).
 */
public class MarketBean {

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
        private String name;
        private String zxj;
        /**
         * zde is a primitive double while zxj and zdf are Strings, so an unset zde reads as 0.0
         * and the other two read as null.
         */
        private double zde;
        private String zdf;

        public String getName() {
            return name;
        }

        public String getZxj() {
            return zxj;
        }

        public double getZde() {
            return zde;
        }

        public String getZdf() {
            return zdf;
        }
    }
}
