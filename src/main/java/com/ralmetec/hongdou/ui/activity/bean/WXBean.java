/*
 * Holds the WeChat pay values read out of the pay_params text, all as strings and read-only.
 */
package com.ralmetec.hongdou.ui.activity.bean;

/** The WeChat pay parameters inside ToPayWXBean. */
public class WXBean {

    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * A time value kept as text; nothing here converts it to a number.
     */
    private String timestamp;

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
