package com.valnerix.lcb.februaryone.servise.modle;

/**
 * The answer to a password reset.
 */
public class FogetBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
