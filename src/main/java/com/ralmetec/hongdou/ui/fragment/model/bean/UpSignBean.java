/*
 * Immutable event object: the constructor stores the signature and getNewSign returns it
 * unchanged.
 */
package com.ralmetec.hongdou.ui.fragment.model.bean;

/** The member's new signature, posted on the EventBus once it is saved. */
public class UpSignBean {

    private String NewSign;

    public UpSignBean(String newSign) {
        NewSign = newSign;
    }

    public String getNewSign() {
        return NewSign;
    }
}
