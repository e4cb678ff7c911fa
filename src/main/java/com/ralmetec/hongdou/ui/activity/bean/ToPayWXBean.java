/*
 * Holds the parsed answer that carries the WeChat payment parameters.
 */
package com.ralmetec.hongdou.ui.activity.bean;

/** WeChat pay parameters as JSON text (api/order/topay). */
public class ToPayWXBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        /**
         * Raw JSON text, not an object; a caller must parse it separately to get at the individual
         * values.
         */
        private String pay_params;

        public String getPay_params() {
            return pay_params;
        }
    }
}
