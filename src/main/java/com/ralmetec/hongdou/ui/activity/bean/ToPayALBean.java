/*
 * Holds the parsed answer that carries the Alipay payment string.
 */
package com.ralmetec.hongdou.ui.activity.bean;

/** An Alipay order string to pay (api/order/topay). */
public class ToPayALBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        /**
         * Passed on as a whole; nothing here splits or checks it.
         */
        private String pay_params;

        public String getPay_params() {
            return pay_params;
        }
    }
}
