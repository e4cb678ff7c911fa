/*
 * Immutable message: its one string is fixed at construction and has no setter.
 */
package com.ralmetec.hongdou.http.model;

/** Posted (sticky) when the video-watching task is done. */
public class SendMsgVideo {

    private String msg;

    public SendMsgVideo(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
