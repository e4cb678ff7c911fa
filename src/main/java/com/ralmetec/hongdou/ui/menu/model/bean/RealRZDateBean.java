/*
 * A one-field holder: PostForm is private, with a getter and no setter.
 */
package com.ralmetec.hongdou.ui.menu.model.bean;

/**
 * Answer of a submit that leads to an Alipay payment: PostForm is the signed order string for PayTask.
 */
public class RealRZDateBean {

    private String PostForm;

    public String getPostForm() {
        return PostForm;
    }
}
