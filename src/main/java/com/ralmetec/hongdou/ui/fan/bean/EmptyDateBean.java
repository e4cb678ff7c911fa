package com.ralmetec.hongdou.ui.fan.bean;

/** The Data / info element of answers whose payload is not read. */
public class EmptyDateBean {
}
