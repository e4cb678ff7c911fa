package com.ralmetec.hongdou.http.model;

/** An answer whose content nobody reads. */
public class EmptyBean {
}
