/*
 * Immutable message: its one string is set in the constructor and has no setter.
 */
package com.ralmetec.hongdou.http.model;

/** Tells the home tab the reward ad was opened ("open"). */
public class SendIsOpenAD {

    private String msg;

    public SendIsOpenAD(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
