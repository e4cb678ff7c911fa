/*
 * Gson target that keeps only code and msg from this answer.
 */
package com.ralmetec.hongdou.ui.activity.bean;

/** The answer of api/address/changedefault. */
public class ChangeDefaultBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
