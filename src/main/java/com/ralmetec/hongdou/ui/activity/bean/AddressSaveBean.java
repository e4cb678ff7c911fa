/*
 * Gson target that keeps only the answer's code and msg fields.
 */
package com.ralmetec.hongdou.ui.activity.bean;

/** The answer of api/address/save. */
public class AddressSaveBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
