/*
 * Gson target reading code and info.sendprice. sendprice is a double and reads 0.0 when its key is
 * absent; info itself is null when missing.
 */
package com.ralmetec.hongdou.ui.activity.bean;

/** The postage of an order being made (api/order/confirm_order). */
public class ConfirmOrderBean {

    private int code;
    private InfoBean info;

    public int getCode() {
        return code;
    }

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private double sendprice;

        public double getSendprice() {
            return sendprice;
        }
    }
}
