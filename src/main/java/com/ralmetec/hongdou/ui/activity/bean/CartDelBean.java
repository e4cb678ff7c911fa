/*
 * Gson target shared by these three answers, since each needs only code and msg.
 */
package com.ralmetec.hongdou.ui.activity.bean;

/** The answer of api/cart/del, api/cart/buyCount and api/coupon/take. */
public class CartDelBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
