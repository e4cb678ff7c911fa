/*
 * Holds a result code and a message, read through getters only.
 */
package com.ralmetec.hongdou.ui.fan.bean;

/** Answer of api/user/SetAttent (read as the whole body, or as the info element). */
public class FocusStatusDateBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
