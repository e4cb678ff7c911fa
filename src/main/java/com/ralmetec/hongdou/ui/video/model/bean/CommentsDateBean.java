/*
 * Immutable pair set once in the constructor: the sender builds it and the receiver of the event
 * only reads the video id and its count.
 */
package com.ralmetec.hongdou.ui.video.model.bean;

/**
 * Event posted after a comment is sent: the video and its new comment count.
 */
public class CommentsDateBean {

    private int videoId;
    private int comments;

    public CommentsDateBean(int videoId, int comments) {
        this.videoId = videoId;
        this.comments = comments;
    }

    public int getVideoId() {
        return videoId;
    }

    public int getComments() {
        return comments;
    }
}
