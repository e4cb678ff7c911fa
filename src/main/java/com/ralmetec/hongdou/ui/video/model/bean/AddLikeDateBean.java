/*
 * It has no setters, so it is filled from JSON by field name; Likes and Islike must keep the
 * server's exact capitalisation.
 */
package com.ralmetec.hongdou.ui.video.model.bean;

/**
 * The answer of api/video/addLike: the video's like count and whether I like it now ("0"/"1").
 */
public class AddLikeDateBean {

    private int Likes;
    private String Islike;

    public int getLikes() {
        return Likes;
    }

    public String getIslike() {
        return Islike;
    }
}
