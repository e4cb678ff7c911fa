/*
 * Data of the captcha request: FindPsdActivity shows ImageUrl with Glide and keeps EnCode for the
 * SMS request.
 */
package com.ralmetec.hongdou.ui.loginbusiness.bean;

/** The picture captcha: its image and the EnCode that names it. */
public class TuCodeDateBean {

    private String ImageUrl;
    private String EnCode;

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getEnCode() {
        return EnCode;
    }
}
