/*
 * Gson target that reads only code and msg; any other fields in the answer are dropped.
 */
package com.ralmetec.hongdou.ui.activity.bean;

/** The answer of api/address/del, api/order/cancel and api/order/receive. */
public class AddressDelBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
