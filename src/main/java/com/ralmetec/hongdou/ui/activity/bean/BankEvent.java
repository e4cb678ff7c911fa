/*
 * Immutable message: both strings are set in the constructor, and receivers compare them as exact
 * literals.
 */
package com.ralmetec.hongdou.ui.activity.bean;

/**
 * EventBus message of a payment's outcome: msg "good"/"bad", type "pay".
 */
public class BankEvent {

    private String msg;
    private String mType;

    public BankEvent(String msg, String mType) {
        this.msg = msg;
        this.mType = mType;
    }

    public String getMsg() {
        return msg;
    }

    public String getmType() {
        return mType;
    }
}
