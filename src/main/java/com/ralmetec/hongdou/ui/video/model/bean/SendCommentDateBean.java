/*
 * Parsed reply holding only Comments, capitalised to match the JSON key.
 */
package com.ralmetec.hongdou.ui.video.model.bean;

/**
 * The answer of api/video/SetComment: the video's comment count after the new comment.
 */
public class SendCommentDateBean {

    private int Comments;

    public int getComments() {
        return Comments;
    }
}
