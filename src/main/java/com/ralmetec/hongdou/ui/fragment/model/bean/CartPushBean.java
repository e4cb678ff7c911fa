/*
 * Wraps a single message string, exposed only through getMsg.
 */
package com.ralmetec.hongdou.ui.fragment.model.bean;

/** The answer of api/cart/push. */
public class CartPushBean {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
