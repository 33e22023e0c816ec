package com.valnerix.lcb.februaryone.servise.modle;

/**
 * The answer to an action; data tells its outcome.
 */
public class RequestSuccessfulBean {

    private int code;
    private String msg;
    private int data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getData() {
        return data;
    }
}
