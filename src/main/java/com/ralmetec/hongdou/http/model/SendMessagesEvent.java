/*
 * Immutable message whose meaning lies in its content string, so senders and receivers must use
 * exactly the same literals.
 */
package com.ralmetec.hongdou.http.model;

/** An EventBus message between screens: "2" (follows changed), "SCROLL", "authSuccess", "0", "1". */
public class SendMessagesEvent {

    private String sendContent;

    public SendMessagesEvent(String sendContent) {
        this.sendContent = sendContent;
    }

    public String getSendContent() {
        return sendContent;
    }
}
