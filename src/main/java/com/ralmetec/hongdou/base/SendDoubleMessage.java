/*
 * Both fields are set once in the constructor and only read afterwards, so no receiver can change
 * what the others receive.
 */
package com.ralmetec.hongdou.base;

/** A follow state ("0"/"1") changed for the video at position posi of the home list. */
public class SendDoubleMessage {

    private int posi;
    private String status;

    public SendDoubleMessage(int posi, String status) {
        this.posi = posi;
        this.status = status;
    }

    public int getPosi() {
        return posi;
    }

    public String getStatus() {
        return status;
    }
}
